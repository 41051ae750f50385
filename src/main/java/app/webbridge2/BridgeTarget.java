/*
 * Declares no methods; HttpBridge implements it as a marker type.
 */
package app.webbridge2;

public interface BridgeTarget {
}
