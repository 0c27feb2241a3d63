package ops.network.metadata;

import global.network.BaseResponse;

public class TeamSupportDeleteWOImageJson {
    public class Request {
        private Integer version;
        private String username;
        private Long cfApplicationId;

        public void setVersion(Integer version) {
            this.version = version;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCfApplicationId(Long cfApplicationId) {
            this.cfApplicationId = cfApplicationId;
        }
    }

    public class Callback extends BaseResponse {
    }
}
