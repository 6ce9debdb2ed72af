/*
 * Immutable pair of a clicked item and its list position; it is Serializable, but serializing
 * succeeds only if T is.
 */
package ua.com.renritra.lib.features.settings;

import java.io.Serializable;

public class DialogItemClickAction<T> implements Serializable {
  private final T item;
  private final int position;

  public DialogItemClickAction(T item, int position) {
    this.item = item;
    this.position = position;
  }

  public T get() {
    return item;
  }

  public int getPosition() {
    return position;
  }
}
