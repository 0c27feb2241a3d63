package global.network.metadata;

import global.network.BaseResponse;

public class ResetPasswordJson {
    public class Request {
        private Integer version;
        private String username;

        public void setVersion(Integer version) {
            this.version = version;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    public class Callback extends BaseResponse {
    }
}
