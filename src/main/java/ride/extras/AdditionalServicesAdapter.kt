/*
 * Shows additional services in a list. Tapping a row toggles the item's own isSelected flag,
 * reports the item to the selection listener and rebinds that row, while the info icon reports the
 * item to the click listener. In flow mode, a selected service that allows comments expands an
 * edit field whose text is written straight back into item.comment. Items in lockedItems, set
 * through currentItems, are drawn with a disabled row and never show the comment field.
 */
package ride.extras

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mapping.OrderTextFormatter
import app.order.ui.UiAdditionalService
import app.ui.ext.focusEditText
import app.ui.ext.hide
import app.ui.ext.hideKeyboard
import app.ui.ext.setVisibleOr
import app.ui.ext.show
import app.ui.ext.showKeyboard
import app.ui.widget.ClickableListAdapter
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.Disposable
import ua.com.renritra.R

internal class AdditionalServicesAdapter(
    private val rideMode: FragmentTransitions
) : ClickableListAdapter<UiAdditionalService, AdditionalServicesAdapter.ServiceViewHolder>() {

    /**
     * Null until currentItems is set; rows are matched against it by additionalServiceUid.
     */
    private var lockedItems: List<UiAdditionalService>? = null
    private var selectionListener: ((UiAdditionalService) -> Unit)? = null
    private var itemClickListener: ((UiAdditionalService) -> Unit)? = null

    var currentItems: List<UiAdditionalService>
        get() = lockedItems ?: emptyList()
        set(value) {
            lockedItems = value
        }

    val selectedItems: List<UiAdditionalService>
        get() = copyItems().filter { it.isSelected }

    /** Every service of the list with its selection, as the options screen applies them. */
    fun getAdditionalServices(): List<UiAdditionalService> = copyItems()

    fun setOnItemClickListener(listener: ((UiAdditionalService) -> Unit)?) {
        itemClickListener = listener
    }

    fun setOnSelectionChangedListener(listener: ((UiAdditionalService) -> Unit)?) {
        selectionListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int) = ServiceViewHolder(inflateItemView(parent, R.layout.item_additional_service)).apply {
        infoIcon.setOnClickListener {
            // adapterPosition is checked because a tap can arrive after the holder has lost its
            // position, and getItem would then receive NO_POSITION.
            if (adapterPosition != RecyclerView.NO_POSITION) itemClickListener?.invoke(getItem(adapterPosition))
        }
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val context = holder.tvCost.context
        val item = getItem(position)

        holder.nameView.text = item.name
        val cost = item.formatCost(context)
        holder.tvCost.text = cost
        // A service whose formatted cost is empty shows no cost line at all.
        holder.tvCost.setVisibleOr(cost.isNotEmpty(), View.GONE)
        holder.confirmIcon.visibility = getSelectionVisibility(item)
        holder.infoIcon.visibility = if (item.hasInfo) View.VISIBLE else View.GONE

        if (shouldShowComment(item)) {
            // A locked item never opens the comment field, even when it is selected.
            if (lockedItems?.firstOrNull { it.additionalServiceUid == item.additionalServiceUid } != null) {
                holder.resetItem()
            } else showComment(holder, item)
        } else holder.resetItem()

        // The enabled state is set only when lockedItems exists, and a row is enabled when its uid
        // is not locked.
        lockedItems?.let { items -> holder.rootLayout.isEnabled = items.none { it.additionalServiceUid == item.additionalServiceUid } }
        holder.rootLayout.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                getItem(position).apply {
                    // The item is changed in place, so both the listener and the rebind of this
                    // position see the new selection.
                    isSelected = !isSelected
                    selectionListener?.invoke(this)
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Collapses a row: it hides and unfocuses the comment field and shows the collapsed divider in
     * place of the expanded one.
     */
    private fun ServiceViewHolder.resetItem() {
        etComment.visibility = View.GONE
        etComment.clearFocus()
        dividerCollapsed.show()
        dividerExpanded.hide()
    }

    @SuppressLint("CheckResult")
    private fun showComment(holder: ServiceViewHolder, item: UiAdditionalService) {
        // Holders are recycled, so the subscription from the previous item is disposed first;
        // otherwise typing here would also overwrite that item's comment.
        holder.commentDisposable?.dispose()
        // The text is set before subscribing, and skipInitialValue drops the first emission, so
        // the bind itself is not written back as a change.
        holder.etComment.setText(item.comment)
        holder.etComment.visibility = View.VISIBLE
        holder.etComment.setHint(OrderTextFormatter.additionalServiceTitle(holder.etComment.context, item.additionalServiceUid))
        holder.dividerCollapsed.hide()
        holder.dividerExpanded.show()

        // Only a null comment gets focus and, 100 ms later, the keyboard; an existing comment,
        // even an empty one, opens without them.
        if (item.comment == null) {
            holder.etComment.focusEditText()
            holder.etComment.postDelayed({ holder.etComment.showKeyboard() }, 100)
        }

        holder.commentDisposable = holder.etComment.textChanges().skipInitialValue().subscribe { item.comment = it.toString() }
        // Gaining focus puts the cursor after the text, and losing focus hides the keyboard.
        holder.etComment.focusChanges().skipInitialValue().subscribe { hasFocus ->
            if (hasFocus) holder.etComment.setSelection(holder.etComment.text.length) else holder.etComment.hideKeyboard()
        }
    }

    private fun getSelectionVisibility(item: UiAdditionalService) = if (item.isSelected) View.VISIBLE else View.GONE

    /**
     * All three must hold: flow mode, comments enabled for the service, and the service selected.
     */
    private fun shouldShowComment(item: UiAdditionalService) = rideMode == FragmentTransitions.FLOW && item.isCommentEnabled && item.isSelected

    class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val infoIcon: ImageView = itemView.findViewById(R.id.ivInfo)
        val dividerCollapsed: View = itemView.findViewById(R.id.vDividerCollapsed)
        val dividerExpanded: View = itemView.findViewById(R.id.vDividerExpanded)
        val nameView: TextView = itemView.findViewById(R.id.tvItemName)
        val tvCost: TextView = itemView.findViewById(R.id.tvItemCost)
        val confirmIcon: ImageView = itemView.findViewById(R.id.ivAdditionalServiceItemConfirm)
        val rootLayout: View = itemView.findViewById(R.id.clAdditionalServicesItemRoot)
        val etComment: EditText = itemView.findViewById(R.id.etAdditionalServiceItemComment)
        /**
         * Text-change subscription of the item last bound with a visible comment, kept so that the
         * next bind can dispose it.
         */
        var commentDisposable: Disposable? = null
    }
}
