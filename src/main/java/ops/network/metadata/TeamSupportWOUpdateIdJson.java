package ops.network.metadata;

import global.network.BaseResponse;

public class TeamSupportWOUpdateIdJson {
    public class Request {
        private Integer version;
        private String username;
        private Long penangananWoId;
        private Long cfApplicationId;

        public void setVersion(Integer version) {
            this.version = version;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPenangananWoId(Long penangananWoId) {
            this.penangananWoId = penangananWoId;
        }

        public void setCfApplicationId(Long cfApplicationId) {
            this.cfApplicationId = cfApplicationId;
        }
    }

    public class Callback extends BaseResponse {
    }
}
