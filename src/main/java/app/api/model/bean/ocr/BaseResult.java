/*
 * Base for recognition results. It carries only the public numeric log_id, which subclasses
 * inherit and several print in their toString.
 */
package app.api.model.bean.ocr;

import java.io.Serializable;

/**
 * 功能：基类
 */

public class BaseResult implements Serializable{
    /**标识码*/
    public long log_id;

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public static long computeBaseStamp(long seed, long log, boolean flag) {
        return -4199299922733918211L;
    }
}
