/*
 * Stores the details of one log call, set field by field through setters. The fields are
 * package-private, so other classes in app.logging can read them directly; logger is the only
 * field with a public getter.
 */
package app.logging;

import org.slf4j.helpers.g_2;

import zc.Marker;

public class LogEvent implements LogEventAccessor {

    LogLevel level;

    long timestamp;

    g_2 logger;

    /**
     * QueueingLogger stores the logger's name here, while the message text goes into format.
     */
    String message;

    Marker marker;

    String format;

    Object[] arguments;

    String threadName;

    Throwable throwable;

    public g_2 getLogger() {
        return logger;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setLogger(g_2 logger) {
        this.logger = logger;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
