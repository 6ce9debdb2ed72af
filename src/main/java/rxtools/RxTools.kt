/*
 * Adds the disposable to the CompositeDisposable and returns it for chaining.
 */
package rxtools

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.disposeWith(disposables: CompositeDisposable): Disposable = apply { disposables.add(this) }
