package app.error2;

/**
 * Interface for reporting errors and diagnostic messages.
 */
public interface ErrorReporter {
    /**
     * Logs a message.
     *
     * @param message The message to log
     */
    void logMessage(String message);

    /**
     * Logs a key-value pair.
     *
     * @param key The key
     * @param value The value
     */
    void logKeyValue(String key, String value);

    /**
     * Logs an exception.
     *
     * @param throwable The throwable to log
     */
    void logError(Throwable throwable);
}
