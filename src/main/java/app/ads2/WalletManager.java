package app.ads2;

/** What AdProvider.createAppOpenAd hands back; no caller uses one. */
public interface WalletManager {
}
