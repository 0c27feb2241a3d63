package global.network.metadata;

import global.network.BaseResponse;

public class PasswordCheckJson {
    public class Request {
        private Integer version;
        private String username;
        private String password;
        private String key;

        public void setVersion(Integer version) {
            this.version = version;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    public class Callback extends BaseResponse {
    }
}
