package global.network.metadata;

import global.network.BaseResponse;

public class ActivatedJson {
    public class Request {
        private Integer version;
        private String username;
        private String userId;
        private String im;
        private String mf;
        private String b;
        private String p;
        private String m;
        private String os;
        private String pmi;
        private String appv;
        private String apr;
        private Long bid;
        private String bn;
        private String bt;

        public void setVersion(Integer version) {
            this.version = version;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setIm(String im) {
            this.im = im;
        }

        public void setMf(String mf) {
            this.mf = mf;
        }

        public void setB(String b) {
            this.b = b;
        }

        public void setP(String p) {
            this.p = p;
        }

        public void setM(String m) {
            this.m = m;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setPmi(String pmi) {
            this.pmi = pmi;
        }

        public void setAppv(String appv) {
            this.appv = appv;
        }

        public void setApr(String apr) {
            this.apr = apr;
        }

        public void setBid(Long bid) {
            this.bid = bid;
        }

        public void setBn(String bn) {
            this.bn = bn;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }
    }

    public class Callback extends BaseResponse {
        private Long mdi;

        public Long getMdi() {
            return mdi;
        }
    }
}
