/*
 * Supplies two RxJava schedulers, one for I/O and one named main.
 */
package app.payment.model;

import io.reactivex.rxjava3.core.Scheduler;

public interface ReactiveSources {
    Scheduler getIoScheduler();
    Scheduler getMainScheduler();
}
