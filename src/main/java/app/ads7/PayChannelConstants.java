/*
 * Deprecated type that adds nothing to VideoShowNoArgListener's no-argument show callback.
 */
package app.ads7;

@Deprecated
public interface PayChannelConstants extends VideoShowNoArgListener {
}
