/*
 * Supplies the RxJava schedulers to pass to subscribeOn and observeOn.
 */
package ua.com.renritra.domain.contract

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun subscribeOn(): Scheduler

    fun observeOn(): Scheduler
}
