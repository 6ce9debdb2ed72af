/*
 * Four preset TextViews form a single-choice tip picker filled by setItems, which stores the
 * options, finds the one without a fixed value and relabels the views. Taps go through
 * selectIndex: a fixed option clears any entered custom amount, is highlighted and its value goes
 * to the callback. A tap on the custom option calls the onAmountChanged hook, and subclasses can
 * pass the entered amount to applyCustomAmount. Any dialog a subclass keeps is dismissed on
 * detach.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.di.ViewIds
import app.orderdetails.TipOptionsProvider
import app.util.replaceContents
import ua.com.renritra.R

open class PaymentRadioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val items: MutableList<TipOptionsProvider.TipOptions.TabOption> = arrayListOf()
    private val itemViews: List<TextView>
    protected var selectedIndex: Int = -1

    // Index of the option without a fixed value, whose amount the user enters
    private var customIndex: Int? = null
    protected var dialog: PriceInputDialog? = null
    protected var cost: Int = 0
    /**
     * Only setItems assigns this, and it does so before any label is formatted; formatting a fixed
     * amount before that throws.
     */
    protected lateinit var currencySymbol: String
    var paymentItemNameGenerator: LabelFormatter = object : LabelFormatter {
        override fun format(amount: Int?): String {
            // 0 shows the no-tips label, and null shows the other label with its spaces turned
            // into line breaks; 50 with symbol € shows "50 €".
            return when (amount) {
                0 -> context.getString(R.string.tips_no)
                null -> context.getString(R.string.tips_other).replace(' ', '\n')
                else -> "$amount $currencySymbol"
            }
        }
    }

    init {
        inflate(context, R.layout.payment_radio_view, this)

        itemViews = listOf(
            findViewById<TextView>(ViewIds.paymentOption1),
            findViewById<TextView>(ViewIds.paymentOption2),
            findViewById<TextView>(ViewIds.paymentOption3),
            findViewById<TextView>(ViewIds.paymentOption4)
        )
        itemViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                selectIndex(index)
            }
        }
    }

    private fun selectIndex(index: Int) {
        // Tapping the custom option never selects it directly; onAmountChanged is called so a
        // subclass can obtain an amount first.
        if (index != customIndex || customIndex == null) {
            resetCustomAmount()
            selectItem(index)
        } else {
            onAmountChanged()
        }
    }

    private fun resetCustomAmount() {
        customIndex?.let {
            items[it].value = null
            refreshItemTexts()
        }
    }

    private fun selectItem(index: Int) {
        selectedIndex = index
        val viewToSelect = itemViews[index]
        itemViews.forEach {
            it.isSelected = it == viewToSelect
        }
        // A custom option that still has no value is highlighted but not reported, while 0 is
        // reported like any other amount.
        items[index].value?.let {
            callback?.onAmountSelected(it, currencySymbol)
        }
    }

    private fun refreshItemTexts() {
        items.forEachIndexed { index, option ->
            itemViews[index].text = paymentItemNameGenerator.format(option.value)
        }
    }

    /**
     * Must only be called when setItems found an option with a null value, otherwise customIndex
     * is null and this throws. selectItem reports the new amount to the callback.
     */
    protected fun applyCustomAmount(amount: Int) {
        items[customIndex!!].value = amount
        refreshItemTexts()
        selectItem(customIndex!!)
    }

    fun setItems(cost: Int, items: List<TipOptionsProvider.TipOptions.TabOption>, currencySymbol: String, reset: Boolean = true) {
        this.cost = cost
        this.currencySymbol = currencySymbol
        this.items.replaceContents(items)
        // Values 0, 20, 50, null give 3; with no null value, -1 becomes null.
        customIndex = this.items.indexOfFirst { it.value == null }.takeIf { it >= 0 }
        refreshItemTexts()
        if (reset) {
            // If the first option is the custom one, this calls onAmountChanged instead of
            // selecting it.
            selectIndex(0)
        }
    }

    val amount: Int
        get() {
            // 0 also covers a selected custom option whose amount was never entered.
            if (selectedIndex < 0 || items.isEmpty()) return 0
            return items[selectedIndex].value ?: 0
        }

    override fun onDetachedFromWindow() {
        dialog?.dismiss()
        super.onDetachedFromWindow()
    }

    open fun onAmountChanged() {}

    private var callback: AmountSelectionListener? = null

    fun setCallback(callback: AmountSelectionListener) {
        this.callback = callback
    }
}
