package app.eventbus.index;

import org.greenrobot.eventbus.SubscriberMethod;

/** Describes a subscriber class and its subscriber methods. */
public interface SubscriberInfo {
    Class<?> getSubscriberClass();
    SubscriberMethod[] getSubscriberMethods();
    /**
     * AbstractSubscriberInfo returns null here when no superclass index was given.
     */
    SubscriberInfo getSuperSubscriberInfo();
    boolean isSuperclassCheck();
}
