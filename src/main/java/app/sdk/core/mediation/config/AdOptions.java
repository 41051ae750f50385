package app.sdk.core.mediation.config;

/**
 * Options of the ad mediation, carried by the SDK's config.
 */
public class AdOptions {
}
