package ops.network.metadata;

import global.network.BaseResponse;

import java.util.List;

public class TeamSupportWOLookupJson {
    public class Request {
        public class Code {
            private Integer version;
            private String username;

            public void setVersion(Integer version) {
                this.version = version;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        public class Photo {
            private Integer version;
            private String username;
            private String category;

            public void setVersion(Integer version) {
                this.version = version;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setCategory(String category) {
                this.category = category;
            }
        }
    }

    public class Callback {
        public class Code extends BaseResponse {
            private List<KodeHasilPenangananList> listKodeHasilPenanganan;

            public List<KodeHasilPenangananList> getListKodeHasilPenanganan() {
                return listKodeHasilPenanganan;
            }

            public class KodeHasilPenangananList {
                private Long idKodeHasilPenanganan;
                private String namaKodeHasilPenanganan;
                private List<SubKodeHasilPenangananList> subKodeHasilPenangananList;

                public Long getIdKodeHasilPenanganan() {
                    return idKodeHasilPenanganan;
                }

                public String getNamaKodeHasilPenanganan() {
                    return namaKodeHasilPenanganan;
                }

                public List<SubKodeHasilPenangananList> getSubKodeHasilPenangananList() {
                    return subKodeHasilPenangananList;
                }

                public class SubKodeHasilPenangananList {
                    private Long idSubKodeHasilPenanganan;
                    private String namaKodeHasilPenanganan;

                    public Long getIdSubKodeHasilPenanganan() {
                        return idSubKodeHasilPenanganan;
                    }

                    public String getNamaKodeHasilPenanganan() {
                        return namaKodeHasilPenanganan;
                    }
                }
            }
        }

        public class Photo extends BaseResponse {
            private List<LookupDocumentCategory> list;

            public List<LookupDocumentCategory> getList() {
                return list;
            }

            public class LookupDocumentCategory {
                private Long lookupId;
                private String code;
                private String name;
                private String description;

                public Long getLookupId() {
                    return lookupId;
                }

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public String getDescription() {
                    return description;
                }
            }
        }
    }
}
