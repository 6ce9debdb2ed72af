package ua.com.renritra.uicomponents.views.modulecell.otherblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

/** The order price block of a module cell (tvCellBlockText). */
open class OrderPriceCellView : BaseModuleCellBlock {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun obtainLayoutResId() = R.layout.cell_block_order_price

    /** Shows the price; with showEndDrawable the price icon follows it. */
    fun setOrderPrice(orderPrice: String, showEndDrawable: Boolean = false) = findViewById<TextView>(R.id.tvCellBlockText).run {
        text = orderPrice
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (showEndDrawable) R.drawable.price_end_icon else 0, 0)
    }
}
