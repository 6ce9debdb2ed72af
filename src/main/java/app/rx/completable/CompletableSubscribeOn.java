/*
 * Performs the subscription to a Completable on a Scheduler. subscribeActual hands
 * SubscribeOnObserver downstream, then schedules it as a Runnable whose run() subscribes the
 * source, while terminal signals are forwarded on whatever thread the source uses. The observer
 * keeps the source's Disposable in its AtomicReference and the scheduled task's in a
 * SequentialDisposable.
 */
package app.rx.completable;

import disposables.Disposable;
import helpers.DisposableHelper;
import helpers.SequentialDisposable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSubscribeOn extends Completable {

    final CompletableSource source;

    final Scheduler scheduler;

    public CompletableSubscribeOn(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver downstream) {
        SubscribeOnObserver parent = new SubscribeOnObserver(downstream, source);
        // Downstream gets the observer before scheduling, so it can dispose while the task is
        // still pending.
        downstream.onSubscribe(parent);
        // the source is subscribed from run() on the scheduler
        Disposable d = scheduler.scheduleDirect(parent);
        // The task handle is stored only after scheduleDirect returns, by which time run() may
        // already be running.
        parent.task.update(d);
    }

    static final class SubscribeOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {


        final CompletableObserver downstream;

        final CompletableSource source;

        final SequentialDisposable task;

        SubscribeOnObserver(CompletableObserver downstream, CompletableSource source) {
            this.downstream = downstream;
            this.source = source;
            this.task = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            // Both are needed: the held upstream stops a source already subscribed, and task
            // cancels a subscription not yet started.
            DisposableHelper.disposeHeld(this);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposedMarker(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void run() {
            source.subscribe(this);
        }
    }
}
