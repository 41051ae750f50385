/*
 * Subscriber description backed by a fixed array of method records; it passes null as the
 * superclass type, so it never reports a superclass description.
 */
package app.eventbus.index;

import org.greenrobot.eventbus.SubscriberMethod;

public class IndexedSubscriberInfo extends AbstractSubscriberInfo {
    private final SubscriberMethodInfo[] methodInfos;

    public IndexedSubscriberInfo(Class subscriberClass, boolean checkSuperclass, SubscriberMethodInfo[] methodInfos) {
        super(subscriberClass, null, checkSuperclass);
        this.methodInfos = methodInfos;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        int length = methodInfos.length;
        SubscriberMethod[] methods = new SubscriberMethod[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethodInfo info = methodInfos[i];
            methods[i] = createSubscriberMethod(info.methodName, info.eventType, info.threadMode, info.priority, info.sticky);
        }
        return methods;
    }
}
