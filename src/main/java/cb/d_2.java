/*
 * Lazy that holds a value given at construction; getValue returns it, and toString prints "null"
 * for null.
 */
package cb;

import java.io.Serializable;

public final class d_2<T> implements Lazy<T>, Serializable {
    private final T value;

    public d_2(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }

}
