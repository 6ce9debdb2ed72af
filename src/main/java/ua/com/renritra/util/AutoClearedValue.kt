package ua.com.renritra.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value holder bound to a fragment.
 * It sets null to its reference when the fragment's view lifecycle is destroyed,
 * using viewLifecycleOwnerLiveData to get notified for view changes.
 *
 * You can create it by calling [autoCleared] from [androidx.fragment.app.Fragment].
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    private var cachedValue: T? = null

    /**
     * Registration waits for the fragment's onCreate, and a new view-lifecycle observer is added
     * for every view the fragment creates, so each view's destruction clears the value.
     */
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment,
                        Observer<LifecycleOwner?> { viewLifecycleOwner ->
                            viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                                override fun onDestroy(owner: LifecycleOwner) {
                                    // After this runs, reads throw until the property is assigned
                                    // again for the new view.
                                    cachedValue = null // NULL-OUT FRAGMENTVIEW
                                }
                            })
                        })
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reading before the first assignment or after the view is destroyed throws instead of
        // returning null.
        return cachedValue ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
