/*
 * Property delegate that caches a generated value and rebuilds it when the value it depends on
 * differs, by equals, from the one seen at the last generation.
 */
package ua.com.renritra.data.util

import kotlin.reflect.KProperty

abstract class ReinitDelegate<By : Any?, What> {

    private var changeableValue: By? = null
    private var value: What? = null

    // Regenerates the value whenever the value it depends on has changed
    operator fun getValue(thisRef: Any?, prop: KProperty<*>): What {
        val currentChangeableValue = this.currentChangeableValue
        if (value != null) {
            // E.g. a key read as "a" and then "a" again reuses the value; a later "b" triggers
            // generateNew.
            if (currentChangeableValue != changeableValue) {
                value = generateNew()
                changeableValue = currentChangeableValue
            }
        } else {
            value = generateNew()
            changeableValue = currentChangeableValue
        }
        return value!!
    }

    protected abstract val currentChangeableValue: By

    protected abstract fun generateNew(): What
}
