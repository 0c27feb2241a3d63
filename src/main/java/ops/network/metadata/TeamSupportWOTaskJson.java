/*
 * Models a request and its response for a TeamSupportWO task call. Request sends an id, a username
 * and a version, and Callback returns whatever BaseResponse holds plus a list of MappingWO rows.
 * No method computes, checks or converts a value; each class only stores fields behind getters and
 * setters, so every field except listMappingWo starts null until set. Request, Callback and
 * MappingWO are all inner (non-static) classes, so building a Request or Callback needs a
 * TeamSupportWOTaskJson instance, and building a MappingWO needs a Callback.
 */
package ops.network.metadata;

import global.network.BaseResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no state or behaviour of its own; its instances only enclose the inner classes below,
 * e.g. new TeamSupportWOTaskJson().new Request().
 */
public class TeamSupportWOTaskJson {
    public class Request{

        /**
         * A boxed Long, so an unset id stays null rather than 0 and can be told apart from a real
         * zero id.
         */
        private Long teamSupportWriteOffId;
        private String username;
        /**
         * Integer rather than int, so it is null until setVersion is called; nothing in this class
         * checks or increments it.
         */
        private Integer version;

        public Long getTeamSupportWriteOffId() {
            return teamSupportWriteOffId;
        }

        public void setTeamSupportWriteOffId(Long teamSupportWriteOffId) {
            this.teamSupportWriteOffId = teamSupportWriteOffId;
        }

        public Integer getVersion() {
            return version;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    public class Callback extends BaseResponse{

        /**
         * Starts as an empty list, so getListMappingWo returns an empty list rather than null when
         * no rows were added. It has no access modifier, so code in the ops.network.metadata
         * package can still reassign it directly.
         */
        List<MappingWO> listMappingWo = new ArrayList<>();

        /**
         * Returns the live list, not a copy, so rows added or removed through the returned
         * reference change this Callback's contents. There is no setter, so filling the list goes
         * through this getter or through the field.
         */
        public List<MappingWO> getListMappingWo() {
            return listMappingWo;
        }

        /**
         * As an inner class of Callback, a row is created through a Callback instance, e.g.
         * callback.new MappingWO(), and keeps a hidden reference to it. Creating a row this way
         * does not add it to listMappingWo, so that step must be done separately.
         */
        public class MappingWO{
            private Long mappingWoId;
            private Long cfApplicationId;
            private String ppk;
            private String branch;
            private String product;
            /**
             * Held as a Long rather than a date type, and nothing here converts it, so its unit
             * and epoch depend on whatever fills it. The same holds for timeRetask and timets.
             */
            private Long dueDate;
            /**
             * BigDecimal, like jumlahPenanganan and osTerakhir, keeps exact decimal digits.
             * Compare these values with compareTo, because equals also compares scale, so 2.0 and
             * 2.00 are not equal under equals.
             */
            private BigDecimal lateDays;
            private BigDecimal jumlahPenanganan;
            private String alamat;
            private String handphone;
            private String unitTahun;
            private BigDecimal osTerakhir;
            private String prosesName;
            private String status;
            private String namaNasabah;
            private String lastnote;
            private Long timeRetask;
            private String desctr;
            private String unitHolderName;
            private String unitHolderAddress;
            private String unitHolderHandphone;
            private String unitHolderNote;
            /**
             * kodePenanganan and subKodePenanganan are separate Longs, and no link between them is
             * enforced here, so either may be null on its own.
             */
            private Long kodePenanganan;
            private Long subKodePenanganan;
            private String notets;
            private Long timets;

            public Long getMappingWoId() {
                return mappingWoId;
            }

            /**
             * Like every setter in these classes, this stores the argument as given, null
             * included, with no validation, trimming or copying.
             */
            public void setMappingWoId(Long mappingWoId) {
                this.mappingWoId = mappingWoId;
            }

            public String getPpk() {
                return ppk;
            }

            public void setPpk(String ppk) {
                this.ppk = ppk;
            }

            public Long getCfApplicationId() {
                return cfApplicationId;
            }

            public void setCfApplicationId(Long cfApplicationId) {
                this.cfApplicationId = cfApplicationId;
            }

            public String getBranch() {
                return branch;
            }

            public void setBranch(String branch) {
                this.branch = branch;
            }

            public String getProduct() {
                return product;
            }

            public void setProduct(String product) {
                this.product = product;
            }

            public Long getDueDate() {
                return dueDate;
            }

            public void setDueDate(Long dueDate) {
                this.dueDate = dueDate;
            }

            public BigDecimal getLateDays() {
                return lateDays;
            }

            public void setLateDays(BigDecimal lateDays) {
                this.lateDays = lateDays;
            }

            public BigDecimal getJumlahPenanganan() {
                return jumlahPenanganan;
            }

            public void setJumlahPenanganan(BigDecimal jumlahPenanganan) {
                this.jumlahPenanganan = jumlahPenanganan;
            }

            public String getAlamat() {
                return alamat;
            }

            public void setAlamat(String alamat) {
                this.alamat = alamat;
            }

            public String getHandphone() {
                return handphone;
            }

            public void setHandphone(String handphone) {
                this.handphone = handphone;
            }

            public String getUnitTahun() {
                return unitTahun;
            }

            public void setUnitTahun(String unitTahun) {
                this.unitTahun = unitTahun;
            }

            public BigDecimal getOsTerakhir() {
                return osTerakhir;
            }

            public void setOsTerakhir(BigDecimal osTerakhir) {
                this.osTerakhir = osTerakhir;
            }

            public String getProsesName() {
                return prosesName;
            }

            public void setProsesName(String prosesName) {
                this.prosesName = prosesName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getNamaNasabah() {
                return namaNasabah;
            }

            public void setNamaNasabah(String namaNasabah) {
                this.namaNasabah = namaNasabah;
            }

            public String getLastnote() {
                return lastnote;
            }

            public void setLastnote(String lastnote) {
                this.lastnote = lastnote;
            }

            public Long getTimeRetask() {
                return timeRetask;
            }

            public void setTimeRetask(Long timeRetask) {
                this.timeRetask = timeRetask;
            }

            public String getDesctr() {
                return desctr;
            }

            public void setDesctr(String desctr) {
                this.desctr = desctr;
            }

            public String getUnitHolderName() {
                return unitHolderName;
            }

            public void setUnitHolderName(String unitHolderName) {
                this.unitHolderName = unitHolderName;
            }

            public String getUnitHolderAddress() {
                return unitHolderAddress;
            }

            public void setUnitHolderAddress(String unitHolderAddress) {
                this.unitHolderAddress = unitHolderAddress;
            }

            public String getUnitHolderHandphone() {
                return unitHolderHandphone;
            }

            public void setUnitHolderHandphone(String unitHolderHandphone) {
                this.unitHolderHandphone = unitHolderHandphone;
            }

            public String getUnitHolderNote() {
                return unitHolderNote;
            }

            public void setUnitHolderNote(String unitHolderNote) {
                this.unitHolderNote = unitHolderNote;
            }

            public Long getKodePenanganan() {
                return kodePenanganan;
            }

            public void setKodePenanganan(Long kodePenanganan) {
                this.kodePenanganan = kodePenanganan;
            }

            public Long getSubKodePenanganan() {
                return subKodePenanganan;
            }

            public void setSubKodePenanganan(Long subKodePenanganan) {
                this.subKodePenanganan = subKodePenanganan;
            }

            public String getNotets() {
                return notets;
            }

            /**
             * notets and timets are set independently, and nothing keeps them consistent with each
             * other or with lastnote and timeRetask.
             */
            public void setNotets(String notets) {
                this.notets = notets;
            }

            public Long getTimets() {
                return timets;
            }

            public void setTimets(Long timets) {
                this.timets = timets;
            }
        }
    }
}
