/*
 * Merges two LiveData streams: whenever either source emits, its value is stored, the combiner
 * runs on both stored values, and the result becomes this object's value.
 */
package ua.com.renritra.util.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombinedLiveData<T, K, S>(
    source1: LiveData<T>, source2: LiveData<K>,
    private val combiner: (data1: T, data2: K) -> S
) : MediatorLiveData<S>() {

    private var firstValue: T? = null
    private var secondValue: K? = null

    init {
        // Calls super because the overrides below throw, which fixes the sources to these two. A
        // slot whose source has not emitted yet is still null here.
        super.addSource(source1) {
            firstValue = it
            @Suppress("UNCHECKED_CAST")
            value =
                combiner.invoke(firstValue as T, secondValue as K)
        }

        super.addSource(source2) {
            secondValue = it
            @Suppress("UNCHECKED_CAST")
            value =
                combiner.invoke(firstValue as T, secondValue as K)
        }
    }

    override fun <T : Any?> addSource(source: LiveData<T>, onChanged: Observer<in T>) {
        throw UnsupportedOperationException()
    }

    override fun <T : Any?> removeSource(toRemote: LiveData<T>) {
        throw UnsupportedOperationException()
    }
}
