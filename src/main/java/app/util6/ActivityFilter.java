/*
 * Lets callers rank activities with getPriority and include or exclude them with accepts.
 */
package app.util6;

import android.app.Activity;

public interface ActivityFilter {

    public int getPriority(Activity activity);

    public boolean accepts(Activity activity);
}
