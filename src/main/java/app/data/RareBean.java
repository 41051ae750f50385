/*
 * Holds an id, a rare flag and a millisecond timestamp for one record, with plain accessors and a
 * readable debug string.
 */
package app.data;

import com.blankj.utilcode.util.TimeUtils;

/**
 * 稀有度。
 */
public class RareBean {
    private Long id;
    // 是否稀有
    private boolean rare;
    // 时间戳
    private Long dateTime;

    public RareBean( Long id, boolean rare, Long dateTime) {
        this.id = id;
        this.rare = rare;
        this.dateTime = dateTime;
    }

    @Override
    public String toString() {
        // dateTime is unboxed for TimeUtils.millis2String, so this throws NullPointerException
        // when dateTime is null, for example on an object made by the no-argument constructor.
        return "RareBean{" +
                "id=" + id +
                ", isRare=" + rare +
                ", dateTime=" + dateTime +
                ",格式化时间戳：" + TimeUtils.millis2String(dateTime) +
                '}';
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public Long getId() {
        return id;
    }

    public boolean isRare() {
        return rare;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setRare(boolean rare) {
        this.rare = rare;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public RareBean() {
    }
}
