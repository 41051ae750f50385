/*
 * Holds one breeding record, with counts of surviving chickens, dead chickens and eggs, the feed
 * used and a record time, and moves it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel share one field order, and each nullable object field is preceded
 * by a presence byte, so the two methods must change together. Getters and setters just read and
 * write their field, except getHide, which turns null into 0. The DAO in this package builds
 * records from cursor rows through the all-argument constructor and reads them back through the
 * getters.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 鸡的饲养记录
 */
public class ChickenBreedRecord implements Parcelable {

    /** 主键 */
    private Long id;

    /**
     * 鸡厂id
     */
    private Long factoryId;

    /** 存活数量 */
    private Long survivalCount;

    /** 死亡数量 */
    private Long deadCount;

    /** 产蛋数量 */
    private Long eggCount;

    /** 饲料消耗数量 */
    private Double feedAmount;

    /** 记录时间 */
    private Long recordTime;

    /**
     * Defaults to 0 for records built with the no-argument constructor, but the all-argument
     * constructor and setHide(Short) can still set it to null.
     */
    private Short hide = (short) 0;


    /**
     * Reads fields in exactly the order writeToParcel wrote them. For each nullable field, a flag
     * byte of 0 means null and nothing else follows, while 1 means the value follows; for example,
     * id=7 arrives as byte 1 then long 7, and a missing id arrives as a single byte 0.
     */
    public ChickenBreedRecord(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            factoryId = null;
        } else {
            factoryId = in.readLong();
        }
        if (in.readByte() == 0) {
            survivalCount = null;
        } else {
            survivalCount = in.readLong();
        }
        if (in.readByte() == 0) {
            deadCount = null;
        } else {
            deadCount = in.readLong();
        }
        if (in.readByte() == 0) {
            eggCount = null;
        } else {
            eggCount = in.readLong();
        }
        if (in.readByte() == 0) {
            feedAmount = null;
        } else {
            feedAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            recordTime = null;
        } else {
            recordTime = in.readLong();
        }
        // hide is always present as an int, and a null hide was written as 0, so it comes back as
        // 0 rather than null.
        hide = (short) in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reordering here must be mirrored in the Parcel constructor, or every later field
        // would be read from the wrong bytes.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (factoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(factoryId);
        }
        if (survivalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(survivalCount);
        }
        if (deadCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(deadCount);
        }
        if (eggCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(eggCount);
        }
        if (feedAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(feedAmount);
        }
        if (recordTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(recordTime);
        }
        // Writes hide with no flag byte, mapping null to 0 to match the unconditional readInt in
        // the constructor.
        dest.writeInt(hide == null ? 0 : hide);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild single records and arrays of them from a
     * Parcel.
     */
    public static final Creator<ChickenBreedRecord> CREATOR = new Creator<ChickenBreedRecord>() {
        @Override
        public ChickenBreedRecord createFromParcel(Parcel in) {
            return new ChickenBreedRecord(in);
        }

        @Override
        public ChickenBreedRecord[] newArray(int size) {
            return new ChickenBreedRecord[size];
        }
    };

    public Long getDeadCount() {
        return deadCount;
    }

    public Long getEggCount() {
        return eggCount;
    }

    public Long getFactoryId() {
        return factoryId;
    }

    public Double getFeedAmount() {
        return feedAmount;
    }

    /**
     * Unboxes hide, returning 0 for null, so callers get a plain short and never a
     * NullPointerException.
     */
    public short getHide() {
        return hide == null ? 0 : hide;
    }

    public Long getId() {
        return id;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public Long getSurvivalCount() {
        return survivalCount;
    }

    public void setDeadCount(Long deadCount) {
        this.deadCount = deadCount;
    }

    public void setEggCount(Long eggCount) {
        this.eggCount = eggCount;
    }

    public void setFactoryId(Long factoryId) {
        this.factoryId = factoryId;
    }

    public void setFeedAmount(Double feedAmount) {
        this.feedAmount = feedAmount;
    }

    /**
     * Overload chosen for primitive arguments; the Short overload further down accepts null and is
     * the one the DAO calls when the HIDE column is NULL.
     */
    public void setHide(short hide) {
        this.hide = hide;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setSurvivalCount(Long survivalCount) {
        this.survivalCount = survivalCount;
    }

    @Override
    public String toString() {
        return "ChickenBreedRecord{" +
                "id=" + id +
                ", factoryId=" + factoryId +
                ", survivalCount=" + survivalCount +
                ", deadCount=" + deadCount +
                ", eggCount=" + eggCount +
                ", feedAmount=" + feedAmount +
                ", recordTime=" + recordTime +
                ", hide=" + hide +
                '}';
    }

    public void setHide(Short hide) {
        this.hide = hide;
    }

    /**
     * Field-by-field constructor used by the DAO's readEntity, with arguments in the DAO's
     * Properties order; hide may be null here.
     */
    public ChickenBreedRecord(Long id, Long factoryId,
            Long survivalCount, Long deadCount,
            Long eggCount, Double feedAmount,
            Long recordTime, Short hide) {
        this.id = id;
        this.factoryId = factoryId;
        this.survivalCount = survivalCount;
        this.deadCount = deadCount;
        this.eggCount = eggCount;
        this.feedAmount = feedAmount;
        this.recordTime = recordTime;
        this.hide = hide;
    }

    /**
     * Leaves every field null except hide, which keeps its default of 0.
     */
    public ChickenBreedRecord() {
    }

}
