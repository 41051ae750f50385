/*
 * Holds a summary of one chicken farm (its name, surviving chicken count, creation time and a hide
 * flag) and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel share one field order, with a presence byte before each nullable Long, so the two
 * must change together. isChange lives only in memory: it is not parcelled, so a rebuilt object
 * always has it false.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 鸡场的概况
 */
public class ChickenFactoryRecord implements Parcelable {

    /** 主键 */
    private Long id;

    /** 鸡场名 */
    private String name;

    /** 鸡只存活数量 */
    private Long survivalCount;

    /**
     * Defaults to 0, but the all-argument constructor and setHide(Short) can replace it with null,
     * while getHide and writeToParcel both unbox it directly.
     */
    private Short hide = (short) 0;

    /**
     * 创建时间
     */
    private Long createTime;

    /**
     * Not written to the Parcel, so every unparcelled copy starts with it false.
     */
    private boolean isChange;


    /**
     * Reads in writeToParcel's order: the id flag and value, then name, the survivalCount flag and
     * value, hide as an int narrowed to short, and the createTime flag and value.
     */
    public ChickenFactoryRecord(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // readString returns null when writeString was given null, so name needs no flag byte.
        name = in.readString();
        if (in.readByte() == 0) {
            survivalCount = null;
        } else {
            survivalCount = in.readLong();
        }
        hide = (short) in.readInt();
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
        if (survivalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(survivalCount);
        }
        // hide is unboxed with no null fallback here, so it must be non-null when the record is
        // parcelled.
        dest.writeInt(hide);
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChickenFactoryRecord> CREATOR = new Creator<ChickenFactoryRecord>() {
        @Override
        public ChickenFactoryRecord createFromParcel(Parcel in) {
            return new ChickenFactoryRecord(in);
        }

        @Override
        public ChickenFactoryRecord[] newArray(int size) {
            return new ChickenFactoryRecord[size];
        }
    };

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Unboxes hide directly, so this requires hide to be non-null.
     */
    public short getHide() {
        return hide;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getSurvivalCount() {
        return survivalCount;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setHide(short hide) {
        this.hide = hide;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurvivalCount(Long survivalCount) {
        this.survivalCount = survivalCount;
    }

    @Override
    public String toString() {
        return "ChickenFactoryRecord{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", survivalCount=" + survivalCount +
                ", hide=" + hide +
                ", createTime=" + createTime +
                '}';
    }

    /**
     * Boxed overload that accepts null, unlike setHide(short).
     */
    public void setHide(Short hide) {
        this.hide = hide;
    }

    /**
     * Sets every field that is parcelled; isChange stays false.
     */
    public ChickenFactoryRecord(Long id, String name, Long survivalCount,
            Short hide, Long createTime) {
        this.id = id;
        this.name = name;
        this.survivalCount = survivalCount;
        this.hide = hide;
        this.createTime = createTime;
    }

    public ChickenFactoryRecord() {
    }


}
