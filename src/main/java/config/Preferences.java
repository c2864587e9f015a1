package config;

/**
 * Configuration object built by AppHelper's kind 12; it holds nothing read anywhere.
 */
public final class Preferences {
}
