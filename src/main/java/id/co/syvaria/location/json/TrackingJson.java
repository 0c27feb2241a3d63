package id.co.syvaria.location.json;

import java.util.ArrayList;
import java.util.List;

public class TrackingJson {

    public static class TrackingRequest {

        private Long userid;
        private Integer usertype;
        private String apps;
        private List<Position> listTracking = new ArrayList<>();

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

        public List<Position> getListTracking() {
            return listTracking;
        }

        public void setListTracking(List<Position> listTracking) {
            this.listTracking = listTracking;
        }
    }

    public static class Position {

        private Long readtime;
        private String latitude;
        private String longitude;
        private String heading;

        public Long getReadtime() {
            return readtime;
        }

        public void setReadtime(Long readtime) {
            this.readtime = readtime;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }
    }

    public static class TrackingCallback {

        private String responseStatus;
        private String responseMessage;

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
    }
}
