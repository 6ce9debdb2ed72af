package app.logging;

import java.util.Queue;

import org.slf4j.helpers.g_2;

import zc.Logger;
import zc.Marker;

/**
 * Records each logging call as a LogEvent on the queue instead of writing it; no message
 * formatting happens here.
 */
public class QueueingLogger implements Logger {
    g_2 logger;

    String name;

    Queue<LogEvent> queue;

    public QueueingLogger(g_2 logger, Queue<LogEvent> queue) {
        this.logger = logger;
        // The name is read once here, and getName returns this captured value.
        this.name = logger.getName();
        this.queue = queue;
    }

    /**
     * Timestamp and thread name are taken at call time, on the calling thread, so each event
     * records where and when it was logged.
     */
    private void enqueue(LogLevel level, Marker marker, String message, Object argArray[], Throwable t) {
        LogEvent event = new LogEvent();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(logger);
        // The logger name goes into the message field; the caller's text is stored as format.
        event.setMessage(this.name);
        event.setMarker(marker);
        event.setFormat(message);
        // The array is stored as given, not copied, so later changes to a caller-supplied varargs
        // array show in the queued event.
        event.setArguments(argArray);
        event.setThrowable(t);
        event.setThreadName(Thread.currentThread().getName());

        // On a capacity-bounded queue, add throws IllegalStateException when full rather than
        // dropping the event.
        queue.add(event);
    }

    /**
     * Plain overloads pass a null marker; the message-only ones also pass null arguments.
     */
    private void log(LogLevel level, String message, Object[] args, Throwable t) {
        enqueue(level, null, message, args, t);
    }

    /**
     * Logs a message at the ERROR level according to the format string and throwable.
     *
     * @param msg the message string to log
     * @param t   the exception (throwable) to log
     */
    @Override
    public void a(String msg, Throwable t) {
        log(LogLevel.ERROR, msg, null, t);
    }

    /**
     * Logs a message at the TRACE level.
     *
     * @param msg the message string to be logged
     */
    @Override
    public void b(String msg) {
        log(LogLevel.TRACE, msg, null, null);
    }

    /**
     * Logs a message at the INFO level according to the specified format
     * and argument.
     *
     * @param format the format string
     * @param arg    the argument
     */
    @Override
    public void c(String format, Object arg) {
        log(LogLevel.INFO, format, new Object[]{arg}, null);
    }

    /**
     * Logs a message at the WARN level according to the specified format
     * and argument.
     *
     * @param format the format string
     * @param arg    a single argument
     */
    @Override
    public void d(String format, Object arg) {
        log(LogLevel.WARN, format, new Object[]{arg}, null);
    }

    /**
     * Logs a message at the DEBUG level according to the specified format
     * and arguments.
     *
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    @Override
    public void e(String format, Object arg1, Object arg2) {
        Object[] argArray = new Object[]{arg1, arg2};
        enqueue(LogLevel.DEBUG, null, format, argArray, null);
    }

    /**
     * Logs a message at the ERROR level.
     *
     * @param message the message string to be logged
     */
    @Override
    public void f(String message) {
        log(LogLevel.ERROR, message, null, null);
    }

    /**
     * Logs a message at the TRACE level according to the specified format
     * and argument.
     *
     * @param format the format string
     * @param arg    the argument
     */
    @Override
    public void g(String format, Object arg) {
        Object[] argArray = new Object[]{arg};
        enqueue(LogLevel.TRACE, null, format, argArray, null);
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Logs a message at the ERROR level according to the specified format
     * and arguments.
     *
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    @Override
    public void h(String format, Object arg1, Object arg2) {
        Object[] argArray = new Object[]{arg1, arg2};
        log(LogLevel.ERROR, format, argArray, null);
    }

    /**
     * Varargs ERROR overload; the arguments array is queued exactly as passed, and may be null.
     */
    @Override
    public void i(String msg, Object... arguments) {
        log(LogLevel.ERROR, msg, arguments, null);
    }

    /**
     * Logs a message at the DEBUG level according to the specified format
     * and argument.
     *
     * @param format the format string
     * @param arg    the argument
     */
    @Override
    public void j(String format, Object arg) {
        Object[] argArray = new Object[]{arg};
        log(LogLevel.DEBUG, format, argArray, null);
    }

    /**
     * Logs a message at the ERROR level according to the specified format
     * and argument.
     *
     * @param format   the format string
     * @param argument the argument
     */
    @Override
    public void k(String format, Object argument) {
        log(LogLevel.ERROR, format, new Object[]{argument}, null);
    }

    /**
     * Varargs DEBUG overload; the arguments array is queued exactly as passed, and may be null.
     */
    @Override
    public void l(String msg, Object... arguments) {
        log(LogLevel.DEBUG, msg, arguments, null);
    }

    /**
     * Logs a message at the WARN level.
     *
     * @param msg the message accompanying the exception
     * @param t   the exception (throwable) to log
     */
    @Override
    public void m(String msg, Throwable t) {
        log(LogLevel.WARN, msg, null, t);
    }

    /**
     * Logs a message at the INFO level.
     *
     * @param msg the message string to be logged
     */
    @Override
    public void o(String msg) {
        log(LogLevel.INFO, msg, null, null);
    }

    /**
     * Logs a message at the INFO level according to the specified format
     * and arguments.
     *
     * @param format   the format string
     * @param arg1     the first argument
     * @param arg2     the second argument
     */
    @Override
    public void p(String format, Object arg1, Object arg2) {
        Object[] argArray = new Object[]{arg1, arg2};
        log(LogLevel.INFO, format, argArray, null);
    }
}
