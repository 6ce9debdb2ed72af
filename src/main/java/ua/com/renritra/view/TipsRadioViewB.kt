/*
 * Drives four tip labels, each showing one option from setItems. An option with a null value is
 * the custom one; its index is kept in selectedIndex, and tapping it opens a TipsVsUahDialog whose
 * result becomes that option's amount and selects it. Tapping any other label resets the custom
 * option to null and toggles that label's selection. amount reads the selected option's value, and
 * the callback receives it whenever the tapped option has a value.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.di.ViewIds
import app.orderdetails.TipOptionsProvider.TipOptions.TabOption
import app.util.replaceContents
import ua.com.renritra.R
import ua.com.renritra.domain.models.growth.TipsVsUahGroup

class TipsRadioViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val formatter: LabelFormatter
    private val labels: List<TextView>
    /**
     * -1 means no label is selected.
     */
    private var selectedPosition = -1
    private var tipBase = 0
    private val items: MutableList<TabOption> = ArrayList()
    // position of the option whose amount is entered in a dialog
    private var selectedIndex: Int? = null
    /**
     * Assigned in setItems; the label formatter and the callback both read it.
     */
    private lateinit var currencySymbol: String
    private var dialog: PriceInputDialog? = null
    private var callback: AmountSelectionListener? = null

    fun setCallback(callback: AmountSelectionListener) {
        this.callback = callback
    }

    val amount: Int
        get() = if (selectedPosition < 0 || items.isEmpty()) {
            0
        } else {
            items[selectedPosition].value ?: 0
        }

    fun setItems(base: Int, items: List<TabOption>, currencySymbol: String, initTipIndex: Int) {
        tipBase = base
        this.currencySymbol = currencySymbol
        this.items.replaceContents(items)
        // Stays null when every option has a value, and then no label opens the dialog.
        selectedIndex = this.items.indexOfFirst { it.value == null }.takeIf { it >= 0 }
        refreshLabels()
        if (initTipIndex in 0..3) {
            // Reset first so selectItem treats the initial index as a fresh selection and not as a
            // tap on the already selected label.
            selectedPosition = -1
            handleTipClick(initTipIndex)
        }
    }

    private fun handleTipClick(index: Int) {
        // Tapping the custom option does not select it here; it is selected once the dialog
        // reports an amount through setItemAmount.
        if (selectedIndex == null || index != selectedIndex) {
            clearSelection()
            selectItem(index)
        } else {
            showCustomDialog()
        }
    }

    private fun setItemAmount(itemAmount: Int) {
        // Replaces the custom option with a valued one at the same index, so selectedIndex still
        // points at it and clearSelection can reset it later.
        items[selectedIndex!!] = TabOption(itemAmount)
        refreshLabels()
        selectItem(selectedIndex!!)
    }

    private fun clearSelection() {
        // Resetting value and secondValue to null makes the custom option show the "other" label
        // again.
        if (selectedIndex != null) {
            items[selectedIndex!!].value = null
            items[selectedIndex!!].secondValue = null
            refreshLabels()
        }
    }

    private fun selectItem(index: Int) {
        // tapping the already selected fixed option deselects it
        val position = if (selectedIndex == null || index != selectedIndex) {
            if (index == selectedPosition) -1 else index
        } else {
            index
        }
        selectedPosition = position
        // getOrNull(-1) is null, so on deselection every label is cleared.
        val selectedView = labels.getOrNull(position)
        for (it in labels) it.isSelected = it === selectedView

        // When a fixed option is deselected its value is still non-null, so the callback fires
        // with amount 0, because selectedPosition is now -1.
        if (items[index].value != null) {
            callback?.onAmountSelected(amount, currencySymbol)
        }
    }

    private fun showCustomDialog() {
        // The dialog is kept in a field so onDetachedFromWindow can dismiss it.
        dialog = TipsVsUahDialog(context, tipBase, currencySymbol, TipsVsUahGroup.DEFAULT) { value: Int ->
            setItemAmount(value)
        }.apply { show() }
    }

    private fun refreshLabels() {
        // Each option is written to the label at the same index.
        for ((i, item) in items.withIndex()) {
            labels[i].text = formatter.format(item.value)
        }
    }

    override fun onDetachedFromWindow() {
        dialog?.dismiss()
        super.onDetachedFromWindow()
    }

    private inner class TipsLabelFormatter(private val context: Context) : LabelFormatter {
        override fun format(amount: Int?): String {
            return when {
                // A null amount shows the tips_other string with its spaces turned into line
                // breaks; a zero amount shows tips_no.
                amount == null -> context.getString(R.string.tips_other).replace(' ', '\n')
                amount != 0 -> "$amount $currencySymbol"
                else -> context.getString(R.string.tips_no)
            }
        }
    }

    /**
     * Runs after the property initializers above. Label i is wired to handleTipClick(i), which
     * ties each label to the option at the same index.
     */
    init {
        inflate(context, R.layout.tips_radio_view_b, this)
        formatter = TipsLabelFormatter(context)
        labels = listOf(findViewById(ViewIds.tvTip1), findViewById(ViewIds.tvTip2), findViewById(ViewIds.tvTip3), findViewById(ViewIds.tvTip4))
        for ((i, label) in labels.withIndex()) {
            label.setOnClickListener { handleTipClick(i) }
        }
    }
}
