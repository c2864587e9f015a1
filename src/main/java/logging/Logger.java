/*
 * Implementations supply only logDebug, logWarning and logError; every short-named default just
 * forwards to one of them, so log and info give identical debug lines. The two-argument error
 * passes a null Throwable, so every logError has to accept null as its third argument.
 */
package logging;

/**
 * The app's logger: debug, warning and error lines under a tag. log and info are debug lines, warn
 * a warning and error an error line.
 */
public interface Logger {
    void logDebug(String tag, String msg);

    void logWarning(String tag, String msg);

    void logError(String tag, String msg, Throwable error);

    default void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    default void info(String tag, String msg) {
        logDebug(tag, msg);
    }

    default void warn(String tag, String msg) {
        logWarning(tag, msg);
    }

    default void error(String tag, String msg, Throwable error) {
        logError(tag, msg, error);
    }

    default void error(String tag, String msg) {
        logError(tag, msg, null);
    }
}
