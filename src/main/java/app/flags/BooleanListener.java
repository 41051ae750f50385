/*
 * Single-method callback that is handed a boolean through onChanged.
 */
package app.flags;

public interface BooleanListener {

    void onChanged(boolean flag);

}
