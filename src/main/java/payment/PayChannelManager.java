package payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.pay.PayCallback;

/**
 * The pay channels the membership purchase offers: WeChat pay under the channel key
 * PayCallback.Keys.statusKey and Alipay under PayCallback.Keys.memoKey. A channel key is what the
 * pay options and pay rows name; the provider name is what the pay record is created with.
 */
public final class PayChannelManager {
    private static final PayChannelManager INSTANCE = new PayChannelManager();

    /** One pay channel: its key and its provider. */
    public static final class Channel {
        private final String platform;
        private final String provider;

        Channel(String platform, String provider) {
            this.platform = platform;
            this.provider = provider;
        }

        public String getPlatform() {
            return platform;
        }

        public String getProvider() {
            return provider;
        }
    }

    private final List<Channel> channels;

    private PayChannelManager() {
        List<Channel> list = new ArrayList<>();
        list.add(new Channel(PayCallback.Keys.statusKey, "wechat"));
        list.add(new Channel(PayCallback.Keys.memoKey, "alipay"));
        channels = Collections.unmodifiableList(list);
    }

    public static PayChannelManager getInstance() {
        return INSTANCE;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    /** The provider of the channel with this key, or null when the app has no such channel. */
    public String findChannel(String platform) {
        for (Channel channel : channels) {
            if (channel.getPlatform() != null && channel.getPlatform().equals(platform)) {
                return channel.getProvider();
            }
        }
        return null;
    }
}
