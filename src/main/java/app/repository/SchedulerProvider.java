/*
 * Hands out RxJava schedulers from one shared object: instance serves code that takes a
 * ReactiveSources, and the static methods serve callers that name the class. io and background
 * give the same io scheduler, and computation gives the computation pool.
 */
package app.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import app.payment.model.ReactiveSources;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

@StabilityInferred(parameters = 0)
public final class SchedulerProvider implements ReactiveSources {
  public static final SchedulerProvider instance = new SchedulerProvider();

  /**
   * Private, so instance is the only object.
   */
  private SchedulerProvider() {
  }

  /**
   * Static forms for callers that name the scheduler through the class; background work runs on
   * the io scheduler.
   */
  public static Scheduler io() {
    return Schedulers.io();
  }

  public static Scheduler background() {
    return Schedulers.io();
  }

  public static Scheduler computation() {
    return Schedulers.computation();
  }

  @Override
  public Scheduler getIoScheduler() {
    return Schedulers.io();
  }

  @Override
  public Scheduler getMainScheduler() {
    return AndroidSchedulers.mainThread();
  }
}
