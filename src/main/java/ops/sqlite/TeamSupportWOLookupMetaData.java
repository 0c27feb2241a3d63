/*
 * Holds one lookup record as plain boxed fields, each with a getter and setter and no logic or
 * validation. Several accessors use short names that differ from the fields they touch.
 */
package ops.sqlite;

public class TeamSupportWOLookupMetaData {
    /**
     * Boxed types let every field stay null until its setter is called, so a caller can tell an
     * unset value from zero.
     */
    private Integer sqliteId;
    private String category, name, code, type, nameCode, nameSubCode;
    private Long itemCode, itemSubCode, idCp;
    private Integer status;

    /**
     * getT and setT read and write the type field.
     */
    public String getT() {
        return type;
    }

    public void setT(String type) {
        this.type = type;
    }

    public Integer getSqliteId() {
        return sqliteId;
    }

    public void setSqliteId(Integer sqliteId) {
        this.sqliteId = sqliteId;
    }

    public Long getIc() {
        return itemCode;
    }

    public void setIc(Long itemCode) {
        this.itemCode = itemCode;
    }

    public Long getIsc() {
        return itemSubCode;
    }

    public void setIsc(Long itemSubCode) {
        this.itemSubCode = itemSubCode;
    }

    public String getNc() {
        return nameCode;
    }

    public void setNc(String nameCode) {
        this.nameCode = nameCode;
    }

    public String getNsc() {
        return nameSubCode;
    }

    public void setNsc(String nameSubCode) {
        this.nameSubCode = nameSubCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getC() {
        return category;
    }

    public void setC(String category) {
        this.category = category;
    }

    public String getN() {
        return name;
    }

    public void setN(String name) {
        this.name = name;
    }

    /**
     * getCp and setCp work on the code field, while getIdCp and setIdCp work on the separate Long
     * idCp; the code does not link the two values.
     */
    public String getCp() {
        return code;
    }

    public void setCp(String code) {
        this.code = code;
    }

    public Long getIdCp() {
        return idCp;
    }

    public void setIdCp(Long idCp) {
        this.idCp = idCp;
    }
}
