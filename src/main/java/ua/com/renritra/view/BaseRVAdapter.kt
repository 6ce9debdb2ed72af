/*
 * Guards item click and long-click dispatch: each override reads the holder's adapter position and
 * forwards the view, position and item to the three-argument overload only when that position lies
 * in the current item range. It returns true only when that call finishes without throwing; any
 * failure is logged and yields false.
 */
package ua.com.renritra.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.domain.util.error.EvrivelBaseRVAdapterClickException
import ua.com.renritra.uicomponents.views.base.AbstractRawRVAdapter
import ua.com.renritra.util.EvrivelLogger

abstract class BaseRVAdapter<M, VH : RecyclerView.ViewHolder> : AbstractRawRVAdapter<M, VH>() {

    override fun callOnItemClick(holder: RecyclerView.ViewHolder, view: View): Boolean {
        val adapterPosition = holder.adapterPosition
        // A holder no longer bound to a row reports a position outside 0 until itemCount, for
        // example -1 after removal, so the item lookup is skipped and the miss is logged without a
        // cause.
        return if (adapterPosition in 0 until itemCount) {
            try {
                callOnItemClick(view, adapterPosition, getItem(adapterPosition))
                true
            } catch (e: Exception) {
                EvrivelLogger.log(EvrivelBaseRVAdapterClickException(e))
                false
            }
        } else {
            EvrivelLogger.log(EvrivelBaseRVAdapterClickException())
            false
        }
    }

    override fun callOnLongItemClick(holder: RecyclerView.ViewHolder, view: View): Boolean {
        val adapterPosition = holder.adapterPosition
        return if (adapterPosition in 0 until itemCount) {
            try {
                callOnLongItemClick(view, adapterPosition, getItem(adapterPosition))
                true
            } catch (e: Exception) {
                EvrivelLogger.log(EvrivelBaseRVAdapterClickException(e))
                false
            }
        } else {
            EvrivelLogger.log(EvrivelBaseRVAdapterClickException())
            false
        }
    }

}
