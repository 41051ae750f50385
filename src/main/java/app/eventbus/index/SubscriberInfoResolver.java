/*
 * Maps a subscriber class to the SubscriberInfo describing its methods.
 */
package app.eventbus.index;

public interface SubscriberInfoResolver {
    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
