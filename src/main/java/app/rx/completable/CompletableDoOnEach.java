/*
 * Runs user callbacks around each signal of a Completable. subscribeActual wraps the downstream in
 * OnEachObserver, which runs the matching callback before forwarding a signal and offers itself
 * downstream as the Disposable. On completion or error the order is the signal's callback,
 * onAfterTerminate, the downstream call, then onFinally. All six callbacks are called without null
 * checks, so each must be non-null.
 */
package app.rx.completable;

import disposables.Disposable;
import exceptions.CompositeException;
import exceptions.Exceptions;
import functions.Action;
import functions.SuccessConsumer;
import helpers.DisposableHelper;
import helpers.EmptyDisposable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import plugins.RxJavaPlugins;

public final class CompletableDoOnEach extends Completable {

    final CompletableSource source;
    final SuccessConsumer<? super Disposable> onSubscribe;
    final SuccessConsumer<? super Throwable> onError;
    final Action onComplete;
    final Action onAfterTerminate;
    final Action onFinally;
    final Action onDispose;

    public CompletableDoOnEach(CompletableSource source, SuccessConsumer<? super Disposable> onSubscribe, SuccessConsumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate, Action onFinally, Action onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onFinally = onFinally;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(CompletableObserver downstream) {
        source.subscribe(new OnEachObserver(downstream));
    }


    final class OnEachObserver implements CompletableObserver, Disposable {
        final CompletableObserver downstream;

        Disposable upstream;

        OnEachObserver(CompletableObserver observer) {
            downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // If this callback throws, the new upstream is disposed, the field is set to DISPOSED
            // so later source signals never reach downstream, and the downstream learns of the
            // error through EmptyDisposable.error.
            try {
                onSubscribe.accept(d);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                d.dispose();
                upstream = DisposableHelper.DISPOSED;
                EmptyDisposable.error(ex, downstream);
                return;
            }

            // Only when validate accepts d is it stored and this wrapper passed downstream, so
            // downstream disposal goes through dispose() below.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            // DISPOSED is set only by the failed onSubscribe path above, whose error already went
            // downstream, so a late completion is dropped.
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            // If onComplete or onAfterTerminate throws, downstream receives that throwable as an
            // error in place of completion.
            try {
                onComplete.run();
                onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);

                downstream.onError(e);
                return;
            }

            downstream.onComplete();

            runFinally();
        }

        @Override
        public void onError(Throwable ex) {
            // After the failed onSubscribe path the downstream already holds an error, so this one
            // goes to the global handler.
            if (upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.reportError(ex);
                return;
            }
            try {
                onError.accept(ex);
                onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Both errors are kept: a source IOException plus a callback failure reach
                // downstream as one CompositeException.
                ex = new CompositeException(ex, e);
            }

            downstream.onError(ex);

            runFinally();
        }

        // runs after the downstream was notified; failures go to the global error handler
        void runFinally() {
            try {
                onFinally.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.reportError(ex);
            }
        }

        @Override
        public void dispose() {
            // Failures of onDispose are reported globally rather than thrown, so the upstream is
            // still disposed afterwards.
            try {
                onDispose.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.reportError(ex);
            }
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
