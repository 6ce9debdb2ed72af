/*
 * Shows up to four tip options as columns of an amount cell over an optional secondary cell, and
 * reports the chosen tip to a listener. bind must run first: it stores the base amount, currency,
 * options and group, finds the custom option that has no value, draws the cells and may preselect
 * a column. A tap on either cell of a column goes to onTipSelected, and a tap on the custom column
 * opens a dialog whose result updateTip writes into tips. The group decides which number is the
 * label, which is the secondary value, and how amount is computed.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.ext.setVisible
import app.orderdetails.TipOptionsProvider.TipOptions.TabOption
import app.di.ViewIds
import ua.com.renritra.R
import ua.com.renritra.domain.models.growth.TipsVsUahGroup
import app.util.replaceContents
import kotlin.math.roundToInt

class TipsRadioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The option views below come from this layout
        inflate(context, R.layout.tips_radio_view, this)
    }

    /**
     * This property comes after the inflating init block because initializers run in source order;
     * placed above it, findViewById would return null.
     */
    private val amountViews =
        listOf(
            findViewById<TextView>(ViewIds.tipAmount1),
            findViewById<TextView>(ViewIds.tipAmount2),
            findViewById<TextView>(ViewIds.tipAmount3),
            findViewById<TextView>(ViewIds.tipAmount4)
        )

    private val percentViews =
        listOf(
            findViewById<TextView>(ViewIds.tipPercent1),
            findViewById<TextView>(ViewIds.tipPercent2),
            findViewById<TextView>(ViewIds.tipPercent3),
            findViewById<TextView>(ViewIds.tipPercent4)
        )

    init {
        amountViews
            .forEachIndexed { i, v ->
                v.setOnClickListener { onTipSelected(i) }
            }
        percentViews
            .forEachIndexed { i, v ->
                v.setOnClickListener { onTipSelected(i) }
            }
    }

    /**
     * Example: in group D with baseAmount 200 and a selected value of 10, the result is
     * percentToAmount(10) = 20; group C reads secondValue, and every other group reads value.
     */
    val amount: Int
        get() =
            if (selectedPosition < 0 || tips.isEmpty()) 0 else
                when (group) {
                    TipsVsUahGroup.C ->
                        tips[selectedPosition].secondValue ?: 0
                    TipsVsUahGroup.D ->
                        percentToAmount(tips[selectedPosition].value ?: 0)
                    else ->
                        tips[selectedPosition].value ?: 0
                }

    // Index of the custom option, the one bound without a preset value
    private var selectedIndex: Int? = null
    private var dialog: PriceInputDialog? = null
    /**
     * -1 means nothing is selected, which makes amount 0.
     */
    private var selectedPosition = -1
    /**
     * Each option's index is also its column index, so refreshViews needs at most four options to
     * stay inside the view lists.
     */
    private val tips = mutableListOf<TabOption>()
    private var group = TipsVsUahGroup.DEFAULT

    // Tapping the already selected custom option opens the input dialog
    private fun onTipSelected(i: Int) {
        val sIndex = selectedIndex
        if (sIndex == null || i != sIndex) {
            clearSelectedTip()
            selectPosition(i)
        } else
            showPicker()
    }

    /**
     * The parameter is the number entered in the dialog. Example with baseAmount 200: in group C,
     * 15 becomes TabOption(15, 30); in group B, 50 becomes TabOption(50, 25). Groups D and others
     * use the one-argument form.
     */
    private fun updateTip(i: Int) {
        // This is reached only from the dialog, which onTipSelected opens only when selectedIndex
        // is non-null.
        val sIndex = selectedIndex!!
        tips[sIndex] = when (group) {
            TipsVsUahGroup.C -> TabOption(i, percentToAmount(i))
            TipsVsUahGroup.D -> TabOption(i)
            TipsVsUahGroup.B -> TabOption(i, amountToPercent(i))
            else -> TabOption(i)
        }
        refreshViews()
        selectPosition(selectedIndex!!)
    }

    private fun clearSelectedTip() {
        selectedIndex?.let {
            // Clearing both values brings back the "other" label on the custom column. Nothing
            // happens when there is no custom option.
            tips[it].value = null
            tips[it].secondValue = null
            refreshViews()
        }
    }

    private fun selectPosition(position: Int) {
        selectedPosition = position
        val item = amountViews[position]
        amountViews.forEach {
            it.isSelected = it == item
        }
        val itemPercent = percentViews[selectedPosition]
        percentViews.forEach {
            it.isSelected = it == itemPercent
        }
        // Selecting the custom column while it is still empty highlights it without reporting an
        // amount.
        tips[position].value?.let {
            callback?.onAmountSelected(amount, currencySymbol)
        }
    }

    /**
     * The dialog is kept so onDetachedFromWindow can dismiss it.
     */
    private fun showPicker() {
        dialog = TipsVsUahDialog(
            context,
            baseAmount,
            currencySymbol,
            group
        ) { updateTip(it) }.also {
            it.show()
        }
    }

    /**
     * Column 0 and column 3 get edge backgrounds and the others get middle ones. When a secondary
     * value exists, the column splits into a top amount cell and a bottom secondary cell;
     * otherwise the secondary cell is hidden and the amount cell is centred.
     */
    private fun refreshViews() {
        tips
            .forEachIndexed { i, tab ->
                amountViews[i].text = labelFormatter.format(tab.value)
                percentViews[i].text = valueFormatter.format(tab.secondValue)
                percentViews[i].setVisible(tab.secondValue != null)
                if (tab.secondValue == null) {
                    amountViews[i].gravity = Gravity.CENTER
                    amountViews[i].background = ContextCompat.getDrawable(
                        context,
                        when (i) {
                            0 -> R.drawable.bg_tips_item_left
                            3 -> R.drawable.bg_tips_item_right
                            else -> R.drawable.bg_tips_item_middle
                        }
                    )
                } else {
                    amountViews[i].gravity = Gravity.BOTTOM or Gravity.CENTER
                    amountViews[i].background = ContextCompat.getDrawable(
                        context,
                        when (i) {
                            0 -> R.drawable.bg_tips_item_left_top
                            3 -> R.drawable.bg_tips_item_right_top
                            else -> R.drawable.bg_tips_item_middle
                        }
                    )
                    percentViews[i].gravity = Gravity.TOP or Gravity.CENTER
                    percentViews[i].background = ContextCompat.getDrawable(
                        context,
                        when (i) {
                            0 -> R.drawable.bg_tips_item_left_bottom
                            3 -> R.drawable.bg_tips_item_right_bottom
                            else -> R.drawable.bg_tips_item_middle
                        }
                    )
                }
            }
    }

    private var baseAmount = 0
    /**
     * Formatting a label or reporting an amount before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currencySymbol: String

    fun bind(
        baseAmount: Int,
        list: List<TabOption>,
        currencySymbol: String,
        tipsVsUahGroup: TipsVsUahGroup,
        selectedPct: Int
    ) {
        this.baseAmount = baseAmount
        this.currencySymbol = currencySymbol
        this.tips.replaceContents(list)
        this.group = tipsVsUahGroup
        // The first option with a null value becomes the custom one. For example, values [10, 20,
        // 30, null] give 3, and no null value gives null.
        selectedIndex = tips.indexOfFirst { it.value == null }.takeIf { it >= 0 }
        refreshViews()
        // selectedPct is used as a column index. If it equals the custom index, the picker opens
        // during bind.
        if (selectedPct in 0..3) onTipSelected(selectedPct)
    }

    private val labelFormatter =
        object : LabelFormatter {
            override fun format(value: Int?): String =
                when (value) {
                    null ->
                        context.getString(R.string.tips_other).replace(' ', '\n')
                    0 -> context.getString(R.string.tips_no)
                    else -> when (group) {
                        // Groups C and D label the main number as a percent; other groups show it
                        // with the currency.
                        TipsVsUahGroup.C -> "$value%"
                        TipsVsUahGroup.D -> "$value%"
                        else -> "$value $currencySymbol"
                    }
                }
        }


    private val valueFormatter =
        object : LabelFormatter {
            // Both zero and null give an empty string. Group B shows the secondary value as a
            // percent; other groups show it with the currency.
            override fun format(value: Int?): String =
                if (value == null || value == 0)
                    ""
                else when (group) {
                    TipsVsUahGroup.B -> "$value%"
                    else -> "$value $currencySymbol"
                }
        }


    override fun onDetachedFromWindow() {
        // Dismissing here keeps the dialog from staying open after the view leaves the window.
        dialog?.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * Example: with i = 50 and baseAmount 200, 5000 / 200 gives 25. With baseAmount 0 the division
     * gives infinity, or NaN when i is also 0, and roundToInt throws on NaN.
     */
    private fun amountToPercent(i: Int) =
        ((i * 100).toFloat() / baseAmount).roundToInt()

    /**
     * Example: with baseAmount 250 and i = 15, 37.5 rounds to 38.
     */
    private fun percentToAmount(i: Int) =
        (baseAmount.toFloat() * i / 100).roundToInt()

    /**
     * This stays null until setCallback is called, and reported amounts are dropped until then.
     */
    private var callback: AmountSelectionListener? = null

    fun setCallback(callback: AmountSelectionListener) {
        this.callback = callback
    }

}
