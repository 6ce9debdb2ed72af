package subjects

import io.reactivex.rxjava3.subjects.AsyncSubject

/**
 * A subject that hands its last value to its subscribers once it completes.
 */
typealias LastValueSubject<T> = AsyncSubject<T>
