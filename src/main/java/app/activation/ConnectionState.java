/*
 * Steps of link activation, held in ConnectionStatus.state, starting at DETECTING.
 */
package app.activation;

/** Where the link activation stands. */
public enum ConnectionState {
    DETECTING, ACTIVATING, ACTIVE, ERROR
}
