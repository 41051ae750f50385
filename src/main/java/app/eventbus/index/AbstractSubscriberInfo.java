/*
 * Base for EventBus subscriber descriptions. It keeps the subscriber class, an optional type
 * describing its superclass, and whether superclasses should be scanned. It turns a method name
 * plus an event type into an EventBus SubscriberMethod by reflective lookup on the subscriber
 * class.
 */
package app.eventbus.index;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.SubscriberMethod;

public abstract class AbstractSubscriberInfo implements SubscriberInfo {
    private final Class subscriberClass;
    private final Class<? extends SubscriberInfo> superclassInfo;
    private final boolean checkSuperclass;

    public AbstractSubscriberInfo(Class subscriberClass, Class<? extends SubscriberInfo> superclassIndex, boolean checkSuperclass) {
        this.subscriberClass = subscriberClass;
        this.superclassInfo = superclassIndex;
        this.checkSuperclass = checkSuperclass;
    }

    @Override
    public Class getSubscriberClass() {
        return subscriberClass;
    }

    @Override
    public boolean isSuperclassCheck() {
        return checkSuperclass;
    }

    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        // A null superclass type means there is no superclass description. Otherwise each call
        // builds a fresh instance through its no-argument constructor.
        if (superclassInfo == null) {
            return null;
        }
        try {
            return superclassInfo.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            // Reflection failures are rethrown unchecked, wrapping the original cause.
            throw new RuntimeException(e);
        }
    }

    public SubscriberMethod findDefaultMethod(String methodName, Class<?> eventType) {
        // Uses ThreadMode.POSTING, priority 0 and non-sticky; findSubscriberMethod applies the
        // same defaults but takes the thread mode.
        return createSubscriberMethod(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        try {
            // getDeclaredMethod matches only methods declared on subscriberClass itself, of any
            // visibility, with exactly one parameter of eventType. Inherited methods or a
            // supertype parameter do not match and end in EventBusException.
            Method method = subscriberClass.getDeclaredMethod(methodName, eventType);
            return new SubscriberMethod(method, eventType, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + subscriberClass +
                    ". Maybe a missing ProGuard rule?", e);
        }
    }

    public SubscriberMethod findSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode) {
        return createSubscriberMethod(methodName, eventType, threadMode, 0, false);
    }
}
