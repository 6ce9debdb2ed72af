/*
 * Presents a Completable as an Observable of any type T: each observer is wrapped in
 * ObserverAdapters.Adapter and subscribed to the source, which has no items to emit.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import observers.ObserverAdapters;

public final class CompletableToObservable<T> extends Observable<T> {

    final CompletableSource source;

    public CompletableToObservable(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new ObserverAdapters.Adapter<T>(observer));
    }

}
