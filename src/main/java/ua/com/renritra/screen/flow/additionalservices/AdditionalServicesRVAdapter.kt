/*
 * Shows a list of additional services in which tapping a row flips the item's selected flag and
 * rebinds it, so the row's look is always recomputed from the model. A selected service that
 * allows comments expands to show a comment field, and every edit is written straight back into
 * that service object. The adapter and the caller share these mutable objects, so getSelectedItems
 * reads selections and comments without any extra sync step. A separate info icon reports its
 * row's item to the optional listener.
 */
package ua.com.renritra.screen.flow.additionalservices

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.Disposable
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.models.UIAdditionalService
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.showKeyboard
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.util.view.visibilityByCondition
import ua.com.renritra.util.getAdditionalServiceHintText
import ua.com.renritra.view.BaseRVAdapter

class AdditionalServicesRVAdapter(val countryInfo: CountryInfo) :
    BaseRVAdapter<UIAdditionalService, AdditionalServicesRVAdapter.ViewHolder>() {
    /**
     * While this is null, taps on the info icon do nothing.
     */
    private var onInfoClick: ((UIAdditionalService) -> Unit)? = null

    fun setInfoListener(listener: ((UIAdditionalService) -> Unit)?) {
        onInfoClick = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uiAdditionalService = getItem(position)
        holder.tvName.text = uiAdditionalService.name
        uiAdditionalService.costDisplay(holder.tvCost.context, countryInfo).let {
            holder.tvCost.text = it
            // A service whose cost text comes back empty hides the cost view entirely.
            holder.tvCost.visibilityByCondition(it.isNotEmpty(), View.GONE)
        }
        holder.ivConfirmIcon.visibility = uiAdditionalService.confirmIconVisibility()
        holder.ivInfo.visibility = if (uiAdditionalService.hasInfo) View.VISIBLE else View.GONE

        // Example: commentEnable true and selected false collapses the row; one tap makes selected
        // true and rebinds, so the row expands.
        if (uiAdditionalService.isCommentEnabled()) {
            expandItem(holder, uiAdditionalService)
        } else {
            collapseItem(holder)
        }

        holder.clAdditionalServicesItemRoot.setOnClickListener {
            // The position is NO_POSITION while the item is being removed or re-laid out, and
            // getItem must not be called with it.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            getItem(holder.adapterPosition).apply {
                selected = !selected
            }
            // Rebinding is what updates the confirm icon and the expand or collapse state from the
            // changed flag.
            notifyItemChanged(holder.adapterPosition)
        }
    }

    private fun collapseItem(holder: ViewHolder) {
        holder.etComment.visibility = View.GONE
        holder.etComment.clearFocus()
        holder.dividerCollapsed.visible()
        holder.dividerExpanded.gone()
    }

    private fun UIAdditionalService.isCommentEnabled() =
        commentEnable && selected

    @SuppressLint("CheckResult")
    private fun expandItem(holder: ViewHolder, uiAdditionalService: UIAdditionalService) {
        // Holders are recycled, so the previous item's subscription is cut before setText, or that
        // text would overwrite the old item's comment.
        holder.commentDisposable?.dispose()
        holder.etComment.setText(uiAdditionalService.comment)
        holder.etComment.visibility = View.VISIBLE
        holder.etComment.hint =
            getAdditionalServiceHintText(holder.etComment.context,
                uiAdditionalService.additionalServiceUid)
        holder.dividerCollapsed.gone()
        holder.dividerExpanded.visible()

        // A null comment means the field has never been edited for this item, so focus and
        // keyboard open only the first time; an emptied field stays empty without reopening.
        if (uiAdditionalService.comment == null) {
            holder.etComment.startEdit()
            // Open the keyboard once the field has taken focus
            holder.etComment.postDelayed({
                holder.etComment.showKeyboard()
            }, 100)
        }

        // skipInitialValue ignores the text just set; later changes persist in the model across
        // recycling.
        holder.commentDisposable = RxTextView.textChanges(holder.etComment).skipInitialValue()
            .subscribe {
                uiAdditionalService.comment = it.toString()
            }

        RxView.focusChanges(holder.etComment).skipInitialValue()
            .subscribe {
                if (it) {
                    // Puts the cursor at the end of the existing comment on focus.
                    holder.etComment.setSelection(holder.etComment.text.length)
                } else {
                    holder.etComment.hideKeyboard()
                }
            }
    }

    private fun UIAdditionalService.confirmIconVisibility() =
        if (selected) View.VISIBLE else View.GONE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(inflate(parent, R.layout.item_additional_service))
        // Set once per holder; the position is read at click time so it stays correct after
        // recycling.
        viewHolder.ivInfo.setOnClickListener {
            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                onInfoClick?.invoke(getItem(viewHolder.adapterPosition))
            }
        }
        return viewHolder
    }

    fun getSelectedItems(): List<UIAdditionalService> = items.filter {
        it.selected
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivInfo: ImageView = itemView.findViewById<ImageView>(R.id.ivInfo)!!
        val dividerCollapsed: View = itemView.findViewById<View>(R.id.vDividerCollapsed)!!
        val dividerExpanded: View = itemView.findViewById<View>(R.id.vDividerExpanded)!!
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvItemName)!!
        val tvCost: TextView = itemView.findViewById<TextView>(R.id.tvItemCost)!!
        val ivConfirmIcon: ImageView = itemView.findViewById<ImageView>(R.id.ivAdditionalServiceItemConfirm)!!
        val clAdditionalServicesItemRoot: View = itemView.findViewById<View>(R.id.clAdditionalServicesItemRoot)!!
        val etComment: EditText = itemView.findViewById<EditText>(R.id.etAdditionalServiceItemComment)!!
        /**
         * Owned by this holder and replaced on each expand.
         */
        var commentDisposable: Disposable? = null
    }
}
