/*
 * Cancellable response handle whose body() returns an okio Sink and may throw IOException.
 */
package app.io;

import java.io.IOException;

import okio.Sink;

public interface ResponseSource {
    void cancel();

    Sink body() throws IOException;
}
