/*
 * Holds one result record as a mutable bean whose fields are all boxed numbers or Strings, each
 * starting as null until its setter is called. Every getter returns its field as is, and every
 * setter assigns its argument with no validation, so calls can come in any order and null is
 * always accepted.
 */
package ops.sqlite;

public class TeamSupportWOResultMetaData {
    private Integer sqliteId;
    private Integer spPos;
    private Integer sp2Pos;
    /**
     * Boxed Integer rather than int, so an unset value reads as null, and unboxing it into a
     * primitive throws NullPointerException.
     */
    private Integer checkbx;
    /**
     * Several accessors below use names unlike these fields, so find a field through the body of
     * its getter or setter rather than by its name.
     */
    private Long uid, resultCodeId, mwid, cfid, idsk, startTime, finishTime;
    private String status, desc, unitHolderName, unitHolderAddress, unitHolderPhone, unitHolderNote, handlingNote, createdBy;

    public Integer getCheckbx() {
        return checkbx;
    }

    public void setCheckbx(Integer checkbx) {
        this.checkbx = checkbx;
    }

    public Integer getSpPos() {
        return spPos;
    }

    public void setSpPos(Integer spPos) {
        this.spPos = spPos;
    }

    public Integer getSp2Pos() {
        return sp2Pos;
    }

    public void setSp2Pos(Integer sp2Pos) {
        this.sp2Pos = sp2Pos;
    }

    public Integer getSqliteId() {
        return sqliteId;
    }

    public void setSqliteId(Integer sqliteId) {
        this.sqliteId = sqliteId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * getIdk and setIdk read and write resultCodeId; no accessor carries that field's own name.
     */
    public Long getIdk() {
        return resultCodeId;
    }

    public void setIdk(Long resultCodeId) {
        this.resultCodeId = resultCodeId;
    }

    public Long getMwid() {
        return mwid;
    }

    public void setMwid(Long mwid) {
        this.mwid = mwid;
    }

    public Long getCfid() {
        return cfid;
    }

    public void setCfid(Long cfid) {
        this.cfid = cfid;
    }

    public Long getIdsk() {
        return idsk;
    }

    public void setIdsk(Long idsk) {
        this.idsk = idsk;
    }

    /**
     * getSts and setSts hold the status field.
     */
    public String getSts() {
        return status;
    }

    public void setSts(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The Uhn, Uha, Uhh and Uhnt pairs map to unitHolderName, unitHolderAddress, unitHolderPhone
     * and unitHolderNote, in that order.
     */
    public String getUhn() {
        return unitHolderName;
    }

    public void setUhn(String unitHolderName) {
        this.unitHolderName = unitHolderName;
    }

    public String getUha() {
        return unitHolderAddress;
    }

    public void setUha(String unitHolderAddress) {
        this.unitHolderAddress = unitHolderAddress;
    }

    public String getUhh() {
        return unitHolderPhone;
    }

    public void setUhh(String unitHolderPhone) {
        this.unitHolderPhone = unitHolderPhone;
    }

    public String getUhnt() {
        return unitHolderNote;
    }

    public void setUhnt(String unitHolderNote) {
        this.unitHolderNote = unitHolderNote;
    }

    public String getCrb() {
        return createdBy;
    }

    public void setCrb(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * getNp and setNp hold handlingNote.
     */
    public String getNp() {
        return handlingNote;
    }

    public void setNp(String handlingNote) {
        this.handlingNote = handlingNote;
    }

    /**
     * startTime and finishTime are stored separately, and nothing here checks that the start comes
     * before the finish.
     */
    public Long getSt() {
        return startTime;
    }

    public void setSt(Long startTime) {
        this.startTime = startTime;
    }

    public Long getFt() {
        return finishTime;
    }

    public void setFt(Long finishTime) {
        this.finishTime = finishTime;
    }
}
