package subjects

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A subject that keeps its latest value (readable through value) and replays it to each new
 * subscriber.
 */
typealias ValueSubject<T> = BehaviorSubject<T>
