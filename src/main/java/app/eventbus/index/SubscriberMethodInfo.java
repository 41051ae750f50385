/*
 * Immutable record of one subscriber method's name, event type, thread mode, priority and
 * stickiness, which IndexedSubscriberInfo turns into an EventBus method.
 */
package app.eventbus.index;

import org.greenrobot.eventbus.ThreadMode;

/** Describes one subscriber method of an indexed subscriber class. */
public class SubscriberMethodInfo {
    public final String methodName;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;

    /**
     * The parameter order puts eventType before threadMode, unlike the field order.
     */
    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode,
                                int priority, boolean sticky) {
        this.methodName = methodName;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * The shorter constructors fill in ThreadMode.POSTING, priority 0 and non-sticky, matching
     * AbstractSubscriberInfo's defaults.
     */
    public SubscriberMethodInfo(String methodName, Class<?> eventType) {
        this(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode) {
        this(methodName, eventType, threadMode, 0, false);
    }
}
