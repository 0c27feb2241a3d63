/*
 * Holds one task record for a local SQLite store as a plain mutable bean. It has 28 fields grouped
 * under INIT plus a separate row id, and each field has exactly one getter and one setter. No
 * constructor is declared, so a new instance starts with every field null. Every setter stores the
 * value as given, with no checks or conversion. All fields are reference types, so null stands for
 * a value not yet set.
 */
package ops.sqlite;

import java.math.BigDecimal;

public class TeamSupportWOTaskMetaData {
    //INIT
    private Long mwid; //MAPPING_ID
    private Long uid; //USER_ID
    private Long cfid; //CFID
    private String ppk; //PPK
    private String b; //BRANCH
    private String p; //PRODUCT
    private Long dd; //DUEDATE
    /**
     * Held as BigDecimal, so BigDecimal.equals treats 2.0 and 2.00 as different values; use
     * compareTo when comparing amounts such as ld, ost or jp.
     */
    private BigDecimal ld; //LATE_DAYS
    private String a; //ADDRESS
    private String nohp; //NOHP
    private String ut; //UNIT
    private BigDecimal ost; //OST
    private String pn; //PROCESS_NAME
    private String s; //STATUS
    private String st; //STATUS_PROCESS
    private BigDecimal jp; //COUNT_HANDLE
    private String n; // NAME
    private String ln; //LAST_NOTE
    private Long tmw; // TIME_MANAGERWO
    private String kro; //DESCRIPTION
    private String uhn; //UNIT_HOLDER_NAME
    private String uha; //UNIT_HOLDER_ADDRESS
    private String uhh; //UNIT_HOLDER_HANDPHONE
    private String uhnt; //UNIT_HOLDER_NOTE
    private Long kp; // KODEPENANGANAN
    private Long subkp; // SUBKODEPENANGANAN
    private String nots; //NOTS
    private Long tmweb;//TMWEB

    // CREATED
    private Integer sqliteId; //_ID

    public String getNots() {
        return nots;
    }

    public void setNots(String nots) {
        this.nots = nots;
    }

    public Long getTmweb() {
        return tmweb;
    }

    public void setTmweb(Long tmweb) {
        this.tmweb = tmweb;
    }

    public Long getSubkp() {
        return subkp;
    }

    public void setSubkp(Long subkp) {
        this.subkp = subkp;
    }

    public void setKp(Long kp) {
        this.kp = kp;
    }

    public Long getKp() {
        return kp;
    }

    public Long getTmw() {
        return tmw;
    }

    public void setTmw(Long tmw) {
        this.tmw = tmw;
    }

    public String getKro() {
        return kro;
    }

    public void setKro(String kro) {
        this.kro = kro;
    }

    public String getUhn() {
        return uhn;
    }

    public void setUhn(String uhn) {
        this.uhn = uhn;
    }

    public String getUha() {
        return uha;
    }

    public void setUha(String uha) {
        this.uha = uha;
    }

    public String getUhh() {
        return uhh;
    }

    public void setUhh(String uhh) {
        this.uhh = uhh;
    }

    public String getUhnt() {
        return uhnt;
    }

    public void setUhnt(String uhnt) {
        this.uhnt = uhnt;
    }

    public String getLn() {
        return ln;
    }

    public void setLn(String ln) {
        this.ln = ln;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    /**
     * Returns null until setSqliteId has been called on this instance, because nothing else
     * assigns the field.
     */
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

    public Long getMwid() {
        return mwid;
    }

    public void setMwid(Long mwid) {
        this.mwid = mwid;
    }

    public String getPpk() {
        return ppk;
    }

    public void setPpk(String ppk) {
        this.ppk = ppk;
    }

    public Long getCfid() {
        return cfid;
    }

    public void setCfid(Long cfid) {
        this.cfid = cfid;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    /**
     * Returns the boxed Long, so assigning it to a primitive long throws NullPointerException when
     * setDd was never called.
     */
    public Long getDd() {
        return dd;
    }

    public void setDd(Long dd) {
        this.dd = dd;
    }

    public BigDecimal getLd() {
        return ld;
    }

    /**
     * Stores the caller's reference directly, and because BigDecimal is immutable the caller
     * cannot change this record's value afterwards.
     */
    public void setLd(BigDecimal ld) {
        this.ld = ld;
    }

    public BigDecimal getJp() {
        return jp;
    }

    public void setJp(BigDecimal jp) {
        this.jp = jp;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getNohp() {
        return nohp;
    }

    public void setNohp(String nohp) {
        this.nohp = nohp;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public BigDecimal getOst() {
        return ost;
    }

    /**
     * No scale or rounding is applied, so the stored ost keeps whatever scale the caller passed
     * in.
     */
    public void setOst(BigDecimal ost) {
        this.ost = ost;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getS() {
        return s;
    }

    /**
     * The fields s and st are separate, so setting one leaves the other unchanged.
     */
    public void setS(String s) {
        this.s = s;
    }
}
