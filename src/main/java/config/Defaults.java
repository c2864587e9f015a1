/*
 * Two shared slots, both null until something assigns them.
 */
package config;

/**
 * Default values copied into {@link Settings}.
 */
public final class Defaults {
    public static Object primary;
    public static Object secondary;

    private Defaults() {
    }
}
