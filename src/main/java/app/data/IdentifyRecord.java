/*
 * Plain data holder for an identify record: a nullable id, a timestamp and an integer type, loaded
 * and saved by the IdentifyRecordDao in DaoSession2.
 */
package app.data;

public class IdentifyRecord {

    private Long recordId;

    /**
     * Primitive long, so a record built with the no-argument constructor reads 0 here until it is
     * set, while recordId stays null.
     */
    private long recordTime;

    private int type;

    public IdentifyRecord(Long recordId, long recordTime, int type) {
        this.recordId = recordId;
        this.recordTime = recordTime;
        this.type = type;
    }

    public IdentifyRecord() {
    }

    public int getType() {

        return type;

    }

    public void setType(int type) {

        this.type = type;

    }

    public long getRecordTime() {

        return recordTime;

    }

    public void setRecordTime(long recordTime) {

        this.recordTime = recordTime;

    }

    public Long getRecordId() {

        return recordId;

    }

    public void setRecordId(Long recordId) {

        this.recordId = recordId;

    }

    @Override

    public String toString() {

        return "IdentifyRecordDao{" +

                "recordId=" + recordId +

                ", recordTime=" + recordTime +

                ", type=" + type +

                '}';

    }
}
