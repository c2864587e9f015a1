/*
 * Mutable record: both object slots start null and count starts at 0.
 */
package config;

/**
 * Settings record filled by AppHelper's kind 12 from {@link Defaults}.
 */
public final class Settings {
    public Object primary;
    public Object secondary;
    public int count;
}
