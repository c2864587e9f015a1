/*
 * Selects between the two packet sets a device can need.
 */
package app.activation;

/** Which set of activation and keepalive packets the device needs. */
public enum LinkMode {
    INTEGRA, GOGGLES_3
}
