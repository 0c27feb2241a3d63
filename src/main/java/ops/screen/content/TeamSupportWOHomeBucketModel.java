package ops.screen.content;

// The work orders of the three tabs of the work-order home
public class TeamSupportWOHomeBucketModel {

    // what every tab shows of an order
    public class model {
        private String specialCases, name, ppk, status, vehicle;
        private Long cfId, moi;
        private Integer lateDays;

        public String getSpecialCases() {
            return specialCases;
        }

        public void setSpecialCases(String specialCases) {
            this.specialCases = specialCases;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPpk() {
            return ppk;
        }

        public void setPpk(String ppk) {
            this.ppk = ppk;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVehicle() {
            return vehicle;
        }

        public void setVehicle(String vehicle) {
            this.vehicle = vehicle;
        }

        public Long getCfId() {
            return cfId;
        }

        public void setCfId(Long cfId) {
            this.cfId = cfId;
        }

        public Long getMoi() {
            return moi;
        }

        public void setMoi(Long moi) {
            this.moi = moi;
        }

        public Integer getLateDays() {
            return lateDays;
        }

        public void setLateDays(Integer lateDays) {
            this.lateDays = lateDays;
        }
    }

    public class newModel extends model {
        private Long downloadTime, dateFrom;

        public Long getDownloadTime() {
            return downloadTime;
        }

        public void setDownloadTime(Long downloadTime) {
            this.downloadTime = downloadTime;
        }

        public Long getDateFrom() {
            return dateFrom;
        }

        public void setDateFrom(Long dateFrom) {
            this.dateFrom = dateFrom;
        }
    }

    public class onGoingModel extends model {
        private Long handleTime;

        public Long getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(Long handleTime) {
            this.handleTime = handleTime;
        }
    }

    public class completedModel extends model {
    }
}
