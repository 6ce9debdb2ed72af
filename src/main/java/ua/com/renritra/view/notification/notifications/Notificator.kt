/*
 * Queues notifications and hands each to one subscriber: send stores it as pending and emits it
 * live. observable first replays pending items, then live ones, and removes each as it is
 * delivered.
 */
package ua.com.renritra.view.notification.notifications

import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ua.com.renritra.view.notification.NotificationBroadcastView.Notification

class Notificator {

    private val subject: Subject<Notification> = PublishSubject.create()

    private val sentNotifications: MutableList<Notification> = mutableListOf()

    /**
     * An item equal to one already pending is dropped, so for VisibleNotification subclasses only
     * one per class waits at a time.
     */
    fun send(notification: Notification) {
        if (!sentNotifications.contains(notification)) {
            sentNotifications.add(notification)
            subject.onNext(notification)
        }
    }

    /**
     * The in-list filter skips items already taken by another subscriber or dropped by clear, and
     * doOnNext then consumes the delivered one.
     */
    fun observable(castClasses: List<Class<out Notification>>): Observable<Notification> =
        Observable.concat(Observable.fromIterable(sentNotifications.toList()).distinct(), subject)
            .filter { it in sentNotifications }
            .filter(ClassFilterPredicate(castClasses))
            .doOnNext { sentNotifications.remove(it) }

    /**
     * Only pending items are dropped; live subscriptions stay active.
     */
    fun clear() {
        sentNotifications.clear()
    }

    private class ClassFilterPredicate(val classes: List<Class<out Notification>>) : Predicate<Notification> {
        override fun test(notification: Notification): Boolean = classes.any { it.isInstance(notification) }
    }

}
