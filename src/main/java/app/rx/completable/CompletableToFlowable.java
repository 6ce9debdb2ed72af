/*
 * Presents a Completable as a Flowable: each subscriber is wrapped in a SubscriberAdapter and
 * subscribed to the source, which emits no items, so T can be any type.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Flowable;
import reactivestreams.Subscriber;
import subscribers.SubscriberAdapter;

public final class CompletableToFlowable<T> extends Flowable<T> {

    final CompletableSource source;

    public CompletableToFlowable(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new SubscriberAdapter<T>(s));
    }
}
