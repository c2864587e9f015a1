/*
 * Kinds of device the link can lead to, with UNKNOWN for any other.
 */
package app.activation;

/** What kind of device is on the accessory link. */
public enum ProductFamily {
    GOGGLES, AIR_UNIT, DRONE_DIRECT, REMOTE_CONTROLLER, UNKNOWN
}
