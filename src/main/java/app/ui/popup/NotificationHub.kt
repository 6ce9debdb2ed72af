/*
 * A single shared bus that keeps each posted notification pending until one observer accepts it.
 * post records the notification and emits it live. observeEvents first replays what is already
 * pending and then follows live posts. Each observer keeps only the notification classes it asked
 * for. The first matching observer removes the item from pending, so every other observer then
 * drops it.
 */
package app.ui.popup

import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ua.com.evrivel.core.notification.NotificationBroadcastView.NotificationViewModel

/**
 * Simple event bus broadcast model on PublishSubject
 */
class NotificationHub {

	companion object {
		val instance: NotificationHub

		init { instance = NotificationHub() }
	}

	private val eventSubject: Subject<NotificationViewModel> = PublishSubject.create()
	private val pendingEvents = mutableListOf<NotificationViewModel>()

	fun observeEvents(castClasses: List<Class<out NotificationViewModel>>): Observable<NotificationViewModel> {
		// Copying the pending list into a snapshot lets earlier posts be replayed while doOnNext
		// removes items from the live list. The contains filter skips items that another observer
		// has already taken.
		return Observable.concat(Observable.fromIterable(pendingEvents.toList()).distinct(), eventSubject)
			.filter(pendingEvents::contains)
			.filter(ClassFilter(castClasses))
			.doOnNext(pendingEvents::remove)
	}

	fun post(notification: NotificationViewModel) {

		// A notification equal to one still pending is neither stored nor emitted again. It can be
		// posted anew once it has been delivered and removed.
		if (!pendingEvents.contains(notification)) {

			pendingEvents.add(notification)
			eventSubject.onNext(notification)
		}

	}

	/**
	 * Drops notifications that were posted but not yet delivered to an observer.
	 */
	internal fun clearPending() {
		pendingEvents.clear()
	}

	private class ClassFilter(
		private val castClasses: List<Class<out NotificationViewModel>>
	) : Predicate<NotificationViewModel> {

		override fun test(e: NotificationViewModel): Boolean {

				for (castClass in castClasses) {
					if (castClass.isInstance(e)) return true
				}

			return false
		}
	}
}
