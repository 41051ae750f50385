/*
 * Single-choice data holder marked @Deprecated, made of an int value and a selected flag. The
 * two-argument constructor sets both at once, while the no-argument one leaves data 0 and the flag
 * false. initState returns the same float for every input and changes no field.
 */
package app.api.model.bean;

import java.io.Serializable;

/**
 * @Title: SelectDataBean
 * @Description: 单选的数据bean
 */
@Deprecated
public class SelectDataBean implements Serializable {
    private int data;
    private boolean isSelect;

    public SelectDataBean() {
        initState(0.4778939F, false, -1996069728, 1834858050);
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
        initState(0.82477266F, false, 1115055616, -905598842);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Arguments come flag first, then value. For example, new SelectDataBean(true, 5) is a
     * selected entry holding 5.
     */
    public SelectDataBean(boolean isSelect, int data) {
        initState(0.81866246F, false, -673642875, -378315031);
        this.isSelect = isSelect;
        this.data = data;
    }

    /**
     * Returns the same float for all arguments.
     */
    public static float initState(float f, boolean z, int i, int i1) {
        return 0.044834614F;
    }

    public static double defaultScore() {
        return 0.08431847967298978;
    }
}
