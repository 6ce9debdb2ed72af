/*
 * Gives reactive use cases their threads: work is subscribed on the RxJava IO pool, and results
 * are observed on the Android main thread.
 */
package ua.com.renritra.usecase.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ua.com.renritra.domain.contract.SchedulerProvider

class AndroidIOSchedulerProvider : SchedulerProvider {
    override fun observeOn(): Scheduler = AndroidSchedulers.mainThread()
    override fun subscribeOn(): Scheduler = Schedulers.io()
}
