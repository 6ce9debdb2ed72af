/*
 * Adapter base that routes clicks and long-clicks on a holder to the item at its adapter position.
 * Both paths require the position to be within 0 until itemCount. They log an AppException to
 * CrashlyticsLogger when the position is out of range or the listener throws, and return whether
 * the event was delivered.
 */
package app.ui.widget

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.error.AppException
import app.ui.CrashlyticsLogger
import ui.recycler.ItemAdapter

@StabilityInferred(parameters = 0)
abstract class ClickableListAdapter<M, VH : RecyclerView.ViewHolder> : ItemAdapter<M, VH>() {

    override fun dispatchItemClick(holder: RecyclerView.ViewHolder, view: View): Boolean {
        // adapterPosition is -1 for a holder that is detached or awaiting layout, and the range
        // check below rejects it.
        val position = holder.adapterPosition

        return when (position >= 0 && position < itemCount) {
            true -> {
                try {
                    notifyItemClick(view, position, getItem(position))
                    true
                } catch (e: Exception) {
                    CrashlyticsLogger.logError(AppException(e))
                    false
                }
            }
            false -> {
                CrashlyticsLogger.logError(AppException())
                false
            }
        }
    }

    /**
     * Open so subclasses can change long-click handling; bounds and error handling match
     * dispatchItemClick.
     */
    open fun onItemLongClick(holder: RecyclerView.ViewHolder, view: View): Boolean {
        val position = holder.adapterPosition

        return when (position >= 0 && position < itemCount) {
            true -> {
                try {
                    notifyItemLongClick(view, position, getItem(position))
                    true
                } catch (e: Exception) {
                    CrashlyticsLogger.logError(AppException(e))
                    false
                }
            }
            false -> {
                CrashlyticsLogger.logError(AppException())
                false
            }
        }
    }

}
