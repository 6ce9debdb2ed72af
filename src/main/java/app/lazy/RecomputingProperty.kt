/*
 * Property delegate that caches computeValue() and recomputes it only when currentKey() returns a
 * key unequal to the one stored at the last computation; subclasses supply both functions.
 */
package app.lazy

import kotlin.reflect.KProperty

abstract class RecomputingProperty<By : Any, What> {

    private lateinit var changeable: By
    private var cache: What? = null

    protected abstract fun currentKey(): By

    protected abstract fun computeValue(): What

    // Recomputes the cached value whenever the key returned by currentKey() changes.
    operator fun getValue(thisRef: Any?, prop: KProperty<*>): What {
        val newTag = currentKey()

        // A null result leaves cache null, so the next read computes again whatever the key is.
        if (cache != null) {
            if (newTag != changeable) {
                cache = computeValue()
                changeable = newTag
            }
        } else {
            cache = computeValue()
            changeable = newTag
        }

        return cache as What
    }
}
