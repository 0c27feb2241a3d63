package id.co.syvaria.location.json;

public class ClientConfigJson {

    public static class ClientConfigRequest {

        private Long userid;
        private Integer usertype;
        private String apps;

        public Long getUserid() {
            return userid;
        }

        public void setUserid(Long userid) {
            this.userid = userid;
        }

        public Integer getUsertype() {
            return usertype;
        }

        public void setUsertype(Integer usertype) {
            this.usertype = usertype;
        }

        public String getApps() {
            return apps;
        }

        public void setApps(String apps) {
            this.apps = apps;
        }
    }

    public static class ClientConfigCallback {

        private String responseStatus;
        private String responseMessage;
        // Each setting is optional: one the server leaves out keeps the app's own value.
        private Integer interval;
        private Integer distance;
        private Integer radius;
        private Integer trackFrom;
        private Integer trackTo;
        private Boolean trackSunday;

        public String getResponseStatus() {
            return responseStatus;
        }

        public void setResponseStatus(String responseStatus) {
            this.responseStatus = responseStatus;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public Integer getInterval() {
            return interval;
        }

        public void setInterval(Integer interval) {
            this.interval = interval;
        }

        public Integer getDistance() {
            return distance;
        }

        public void setDistance(Integer distance) {
            this.distance = distance;
        }

        public Integer getRadius() {
            return radius;
        }

        public void setRadius(Integer radius) {
            this.radius = radius;
        }

        public Integer getTrackFrom() {
            return trackFrom;
        }

        public void setTrackFrom(Integer trackFrom) {
            this.trackFrom = trackFrom;
        }

        public Integer getTrackTo() {
            return trackTo;
        }

        public void setTrackTo(Integer trackTo) {
            this.trackTo = trackTo;
        }

        public Boolean getTrackSunday() {
            return trackSunday;
        }

        public void setTrackSunday(Boolean trackSunday) {
            this.trackSunday = trackSunday;
        }
    }
}
