/*
 * Turns a Completable into a Single that, when the source completes, succeeds with a value from
 * supplier or else defaultValue. ToSingleObserver forwards the source's Disposable and any error
 * unchanged and builds the value only in onComplete, so the supplier runs once per completion.
 */
package app.rx.completable;

import disposables.Disposable;
import exceptions.Exceptions;
import functions.Supplier;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class CompletableToSingle<T> extends Single<T> {

    final CompletableSource source;

    final T defaultValue;

    final Supplier<? extends T> supplier;

    public CompletableToSingle(CompletableSource source, Supplier<? extends T> supplier, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ToSingleObserver(observer));
    }



    final class ToSingleObserver implements CompletableObserver {
        private final SingleObserver<? super T> downstream;

        ToSingleObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            T v;

            // the supplier, when present, takes precedence over the default value
            if (supplier != null) {
                // A throwing supplier ends the Single with that error instead of throwing back
                // into the source.
                try {
                    v = supplier.get();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }
            } else {
                v = defaultValue;
            }

            // A Single may not succeed with null, so null from either path becomes an error: no
            // supplier and a null defaultValue yield this NullPointerException.
            if (v == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(v);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Passing the source Disposable on unchanged means disposing the Single cancels the
            // Completable directly.
            downstream.onSubscribe(d);
        }

    }
}
