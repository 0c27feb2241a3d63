package global.network.metadata;

import global.network.BaseResponse;

public class InActivatedJson {
    public class Request {
        private Integer version;
        private String username;
        private String apr;

        public void setVersion(Integer version) {
            this.version = version;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setApr(String apr) {
            this.apr = apr;
        }
    }

    public class Callback extends BaseResponse {
    }
}
