/*
 * Plain mutable holder for one tracked record: a no-argument constructor plus a getter and setter
 * per field, with no validation or derived values, so callers fill it field by field and read back
 * exactly what they set.
 */
package ops.sqlite;

public class TrackerMetaData
{
    /**
     * Every field is a boxed type, so each starts as null until its setter runs, and any getter
     * may return null.
     */
    private Integer sqliteId;
    private Long userId;
    private Long date;
    private Double lat;
    private Double lng;
    private Double degree;
    private Integer activity;

    public TrackerMetaData()
    {
    }

    public Integer getSqliteId() {
        return sqliteId;
    }

    public void setSqliteId(Integer sqliteId) {
        this.sqliteId = sqliteId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Double getDegree() {
        return degree;
    }

    public void setDegree(Double degree) {
        this.degree = degree;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Integer getActivity() {
        return activity;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
