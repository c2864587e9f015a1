/*
 * Three levels of activation traffic; ConnectionStatus starts at MINIMAL.
 */
package app.activation;

/** How much of the activation sequence is sent: FULL adds the discovery queries. */
public enum Tier {
    MINIMAL, STANDARD, FULL
}
