package app.error2;

import java.io.IOException;

/**
 * Interface for parsing JSON data into objects.
 */
public interface JsonParser {
    /**
     * Converts JSON string to a Java object of the given class.
     *
     * @param json the JSON string
     * @param clazz the class to convert to
     * @return the converted object
     */
    <T> T fromJson(String json, Class<T> clazz);

    /**
     * Turns one throwable into another; reading an error body can fail, hence the IOException.
     */
    Throwable mapError(Throwable it) throws IOException;
}
