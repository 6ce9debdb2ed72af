/*
 * A LinearLayoutManager with predictive item animations turned off. It catches
 * IndexOutOfBoundsException during layout and logs a warning, leaving that layout pass unfinished
 * instead of crashing.
 */
package ua.com.renritra.util.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class LinearLayoutManagerWrapper(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Timber.w("meet a IOOBE in RecyclerView")
        }
    }
}
