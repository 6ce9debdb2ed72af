package app.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import app.payment.model.ReactiveSources;
import io.reactivex.rxjava3.core.Scheduler;
import mainthread.MainThreadSchedulers;
import schedulers.BackgroundSchedulers;

/**
 * With zero stability parameters, Compose treats this singleton as stable.
 */
@StabilityInferred(parameters = 0)
public final class SchedulerProvider implements ReactiveSources {
  /**
   * Single shared instance; the private constructor keeps callers from creating another.
   */
  public static final SchedulerProvider instance = new SchedulerProvider();

  private SchedulerProvider() {
  }

  @Override
  public Scheduler ioScheduler() {
    return BackgroundSchedulers.io();
  }

  @Override
  public Scheduler mainScheduler() {
    return MainThreadSchedulers.main();
  }
}
