package ua.com.renritra.base.presentation.util

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands on only non-null values.
 */
abstract class ValueObserver<T> : Observer<T> {

    abstract fun onValueChanged(value: T)

    override fun onChanged(t: T) {
        if (t != null) onValueChanged(t)
    }
}
