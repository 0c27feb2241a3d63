package global.network.metadata;

import global.network.BaseResponse;

public class ChangePasswordJson {
    public class Request {
        private Integer version;
        private String userId;
        private String username;
        private String op;
        private String np;
        private String npc;
        private String k;
        private String maxRow;

        public void setVersion(Integer version) {
            this.version = version;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public void setNp(String np) {
            this.np = np;
        }

        public void setNpc(String npc) {
            this.npc = npc;
        }

        public void setK(String k) {
            this.k = k;
        }

        public void setMaxRow(String maxRow) {
            this.maxRow = maxRow;
        }
    }

    public class Callback extends BaseResponse {
    }
}
