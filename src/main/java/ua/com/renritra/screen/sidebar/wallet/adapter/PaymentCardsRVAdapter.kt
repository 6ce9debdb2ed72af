/*
 * Lists payment methods as swipeable rows, each a TripleModuleCellView whose left block is a
 * delete icon and whose main block is a text cell. Every action path (tapping the row, tapping the
 * left icon, or the swiped delete or edit buttons) writes a TAG_* value into the clicked view's
 * tag, passes it to callOnItemClick and then closes the swipe. Listeners are attached once per
 * holder and capture the holder, not a position. The edit-mode flag set by editEnabled is read
 * only while binding, so it changes the icon mode and swiping only for rows that are bound
 * afterwards.
 */
package ua.com.renritra.screen.sidebar.wallet.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout

import ua.com.renritra.R
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.ActionIconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.getPaymentTypeIconResId
import ua.com.renritra.util.getPaymentTypeString
import ua.com.renritra.view.BaseRVAdapter

class PaymentCardsRVAdapter : BaseRVAdapter<UIPaymentMethod, PaymentCardsRVAdapter.ViewHolder>() {

    /**
     * Setting this does not notify the adapter, so rows already on screen keep their old icon mode
     * and swipe state until they are rebound.
     */
    private var editMode = false

    fun editEnabled(editEnabled: Boolean) {
        editMode = editEnabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return createHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.tvText.text =
            getPaymentTypeString(holder.tvText.context, item.paymentType, item.description)
        holder.icon.setCellIconDisplayResource(
            getPaymentTypeIconResId(item.paymentType, item.cardType)
        )
        // In edit mode the left icon is in action mode and swiping is off, so the left-block click
        // is the remaining way to remove a card.
        holder.icon.mode =
            if (editMode) ActionIconCellBlock.Mode.ACTION else ActionIconCellBlock.Mode.DISPLAY

        holder.swipeLayout.setSwipeEnabled(!editMode)
        // The last row hides its divider. With 3 items, positions 0 and 1 show it because 0 < 2
        // and 1 < 2, and position 2 hides it.
        holder.tmPaymentCard.setDividerVisible(position < itemCount - 1)
    }

    private fun createHolder(group: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflateCardView(group))
        // Returning true consumes the long press, so the plain click listener below does not fire
        // after it.
        holder.tmPaymentCard.getCellRootView().setOnLongClickListener {
            callOnLongItemClick(holder, it)
            true
        }
        holder.tmPaymentCard.getCellRootView().setOnClickListener { onEditClick(holder, it) }
        holder.deleteButton.setOnClickListener { onRemoveClick(holder, it) }
        holder.editButton.setOnClickListener { onSwipeEditClick(holder, it) }
        // leftBlock is the delete icon installed in inflateCardView, so this tap reports
        // TAG_REMOVE_CARD.
        holder.tmPaymentCard.leftBlock?.setOnClickListener {
            onRemoveClick(holder, it)
        }
        return holder
    }

    private fun inflateCardView(group: ViewGroup): View {
        val card = group.inflateView(R.layout.item_view_payment_card)
        // The inflated layout must contain the tmPaymentCard cell along with the swipe layout,
        // text view and buttons that ViewHolder looks up.
        val cardView = card.findViewById<TripleModuleCellView>(R.id.tmPaymentCard)

        val deleteIcon = ActionIconCellBlock(cardView.context)
        deleteIcon.setCellIconActionResource(R.drawable.ic_remove_card)

        // Resolves the theme's selectableItemBackground to a drawable resource id, which gives the
        // delete icon the standard touch feedback.
        val value = TypedValue()
        deleteIcon.context.theme
            .resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        deleteIcon.setBackgroundResource(value.resourceId)

        cardView.leftBlock = deleteIcon
        cardView.mainBlock = TextCellView(cardView.context)
        cardView.setDividerByMainContent()
        cardView.showDivider()
        cardView.setBGColor(R.color.white)
        return card
    }

    /**
     * The receiver of callOnItemClick tells the actions apart only by view.tag, so each entry
     * point must set its tag before forwarding.
     */
    internal fun onEditClick(holder: ViewHolder, view: View) {
        view.tag = TAG_EDIT_CARD
        onCardClicked(holder, view)
    }

    internal fun onSwipeEditClick(holder: ViewHolder, view: View) {
        view.tag = TAG_EDIT_CARD_BY_SWIPE
        onCardClicked(holder, view)
    }

    internal fun onRemoveClick(holder: ViewHolder, view: View) {
        view.tag = TAG_REMOVE_CARD
        onCardClicked(holder, view)
    }

    /**
     * Closing the swipe after any action keeps a handled row from staying open.
     */
    private fun onCardClicked(holder: ViewHolder, view: View) {
        callOnItemClick(holder, view)
        holder.swipeLayout.close()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvText: TextView
        val icon: ActionIconCellBlock
        val tmPaymentCard: TripleModuleCellView
        val swipeLayout: SwipeLayout
        val deleteButton: ViewGroup
        val editButton: ViewGroup

        init {
            tvText = itemView.findViewById<TextView>(R.id.tvCardPayment)!!
            tmPaymentCard = itemView.findViewById(R.id.tmPaymentCard)
            swipeLayout = itemView.findViewById(R.id.swipeLayout)
            deleteButton = itemView.findViewById(R.id.deleteButton)
            editButton = itemView.findViewById(R.id.editButton)
            // The cast succeeds only because inflateCardView installed an ActionIconCellBlock as
            // leftBlock, so holders must be built from that view.
            icon = tmPaymentCard.leftBlock as ActionIconCellBlock
        }
    }

    /**
     * These values are stored in view tags, so they must stay distinct from one another.
     */
    companion object {
        const val TAG_EDIT_CARD = 0
        const val TAG_REMOVE_CARD = 2
        const val TAG_EDIT_CARD_BY_SWIPE = 1
    }
}
