/*
 * Lets a Completable recover from an error by switching to a fallback source built by errorMapper.
 * subscribeActual gives one ResumeNextObserver to the downstream before subscribing it to the
 * source, and the same observer is later subscribed to the fallback, so downstream keeps a single
 * Disposable across the switch. Completion from either source passes straight through.
 */
package app.rx.completable;

import disposables.Disposable;
import exceptions.CompositeException;
import exceptions.Exceptions;
import functions.Function;
import helpers.DisposableHelper;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableResumeNext extends Completable {

    final CompletableSource source;

    final Function<? super Throwable, ? extends CompletableSource> errorMapper;

    public CompletableResumeNext(CompletableSource source, Function<? super Throwable, ? extends CompletableSource> errorMapper) {
        this.source = source;
        this.errorMapper = errorMapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver downstream) {
        ResumeNextObserver parent = new ResumeNextObserver(downstream, errorMapper);
        downstream.onSubscribe(parent);
        source.subscribe(parent);
    }

    static final class ResumeNextObserver
            extends AtomicReference<Disposable>
            implements CompletableObserver, Disposable {


        final CompletableObserver downstream;

        final Function<? super Throwable, ? extends CompletableSource> errorMapper;

        boolean resumed;

        ResumeNextObserver(CompletableObserver actual, Function<? super Throwable, ? extends CompletableSource> errorMapper) {
            this.downstream = actual;
            this.errorMapper = errorMapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace is used rather than a set-once store because this observer is subscribed
            // twice, first to the source and then to the fallback.
            DisposableHelper.replace(this, d);
        }

        @Override
        public void onError(Throwable e) {
            // only the first error is mapped to a fallback source
            if (resumed) {
                downstream.onError(e);
                return;
            }

            // Set before the mapper runs, so an error from the fallback is forwarded unmapped:
            // source fails with E1, mapper returns F, F fails with E2, downstream gets E2.
            resumed = true;

            CompletableSource errorSource;
            try {
                // A null fallback or a throwing mapper ends the stream with the original and the
                // new error combined in one CompositeException.
                errorSource = Objects.requireNonNull(errorMapper.apply(e), "The errorMapper returned a null CompletableSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            errorSource.subscribe(this);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Disposes the Disposable currently held, which after a resume belongs to the fallback
            // source.
            DisposableHelper.disposeHeld(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposedMarker(get());
        }
    }
}
