/*
 * Stands in for org.kodein.di:kodein-di-framework-android-x:6.5.5 (closestKodein for AndroidX
 * fragments), which the registry does not serve. Own code: only the members the app calls.
 */
package org.kodein.di.android.x

import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import kotlin.reflect.KProperty

/** Delegate for `override val kodein by closestKodein()` in a Fragment: parent fragments first, then the activity. */
class FragmentClosestKodeinDelegate {
    private var kodein: Kodein? = null

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): Kodein = kodein ?: LazyKodein {
        var parent = thisRef.parentFragment
        while (parent != null) {
            if (parent is KodeinAware) return@LazyKodein parent.kodein
            parent = parent.parentFragment
        }
        val activity = thisRef.requireActivity()
        org.kodein.di.android.closestKodein(thisRef, activity)
    }.also { kodein = it }
}

fun closestKodein(): FragmentClosestKodeinDelegate = FragmentClosestKodeinDelegate()
