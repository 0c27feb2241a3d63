package ops.network.metadata;

import global.network.BaseResponse;

public class TeamSupportWOSubmitJson {
    public class Request {
        private Integer version;
        private String username;
        private Long userid;
        private String roleName;
        private Long mappingWoId;
        private Long cfApplicationId;
        private Long idSubKodePenanganan;
        private String status;
        private String description;
        private String note;
        private String unitHolderName;
        private String unitHolderAddress;
        private String unitHolderHandphone;
        private String unitHolderNote;
        private Long startTime;
        private Long finishTime;

        public void setVersion(Integer version) {
            this.version = version;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUserid(Long userid) {
            this.userid = userid;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setMappingWoId(Long mappingWoId) {
            this.mappingWoId = mappingWoId;
        }

        public void setCfApplicationId(Long cfApplicationId) {
            this.cfApplicationId = cfApplicationId;
        }

        public void setIdSubKodePenanganan(Long idSubKodePenanganan) {
            this.idSubKodePenanganan = idSubKodePenanganan;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setUnitHolderName(String unitHolderName) {
            this.unitHolderName = unitHolderName;
        }

        public void setUnitHolderAddress(String unitHolderAddress) {
            this.unitHolderAddress = unitHolderAddress;
        }

        public void setUnitHolderHandphone(String unitHolderHandphone) {
            this.unitHolderHandphone = unitHolderHandphone;
        }

        public void setUnitHolderNote(String unitHolderNote) {
            this.unitHolderNote = unitHolderNote;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public void setFinishTime(Long finishTime) {
            this.finishTime = finishTime;
        }
    }

    public class Callback extends BaseResponse {
        private Long penangananWoId;

        public Long getPenangananWoId() {
            return penangananWoId;
        }
    }
}
