/*
 * Generic sink that receives a value of type T through setValue.
 */
package app.screen.contract;

public interface ValueView<T> {

    void setValue(T t);
}
