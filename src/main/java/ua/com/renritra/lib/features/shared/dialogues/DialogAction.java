/*
 * Serializable wrapper that carries one value as a dialog result, read back through get. The whole
 * object serializes only if the wrapped value is itself serializable.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import java.io.Serializable;

public class DialogAction<T> implements Serializable {
    private final T item;

    public DialogAction(T item) {
        this.item = item;
    }

    public T get() {
        return item;
    }
}
