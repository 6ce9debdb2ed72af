package app.io;

import java.io.IOException;

import net.milefen.HttpResponse;

/**
 * Response handle that can be cancelled before its body is read.
 */
public interface ResponseSource {
    void cancel();

    HttpResponse body() throws IOException;
}
