package core;

/**
 * Marker interface of one of the classes merged into AppHelper; it declares no members.
 */
public interface Component {
}
