/*
 * Exposes a result of type R together with a flag telling whether it is ready.
 */
package app.map.ui;

public interface ResultSource<R> {

    R getResult();

    boolean isReady();
}
