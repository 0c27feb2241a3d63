package ops.sqlite;

public class TeamSupportWOImageMetaData {
    private Integer sqliteId;
    private Long id;
    private Long mwid;
    private Long cfid;
    private String path;
    private Integer height;
    private Integer width;
    private Double latitude;
    private Double longitude;
    private String fileName;
    private String type;
    private String typePhoto;
    private String jenis;

    public Integer getSqliteId() {
        return sqliteId;
    }

    public void setSqliteId(Integer sqliteId) {
        this.sqliteId = sqliteId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getP() {
        return path;
    }

    public void setP(String path) {
        this.path = path;
    }

    public Integer getH() {
        return height;
    }

    public void setH(Integer height) {
        this.height = height;
    }

    public Integer getW() {
        return width;
    }

    public void setW(Integer width) {
        this.width = width;
    }

    public Double getLat() {
        return latitude;
    }

    public void setLat(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLng() {
        return longitude;
    }

    public void setLng(Double longitude) {
        this.longitude = longitude;
    }

    public String getN() {
        return fileName;
    }

    public void setN(String fileName) {
        this.fileName = fileName;
    }

    public String getT() {
        return type;
    }

    public void setT(String type) {
        this.type = type;
    }

    public String getTp() {
        return typePhoto;
    }

    public void setTp(String typePhoto) {
        this.typePhoto = typePhoto;
    }

    public String getJn() {
        return jenis;
    }

    public void setJn(String jenis) {
        this.jenis = jenis;
    }
}
