package ua.com.renritra.uicomponents.views.modulecell.buttonblocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.delegate.ButtonEnableDelegate
import ua.com.renritra.uicomponents.views.delegate.ClickListenerDelegate
import ua.com.renritra.uicomponents.views.delegate.TextDelegate
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

/**
 * A text button block of a module cell (btCellBlockAction).
 */
open class ButtonCellView : BaseModuleCellBlock {

    var text: String by TextDelegate(findViewById<Button>(R.id.btCellBlockAction))
    var buttonEnabled: Boolean by ButtonEnableDelegate(findViewById<Button>(R.id.btCellBlockAction))
    var clickListener by ClickListenerDelegate(findViewById<Button>(R.id.btCellBlockAction))

    // The screens switch the button through this call; JVM name apart from the property's setter.
    @JvmName("putButtonEnabled") fun setButtonEnabled(enabled: Boolean) { buttonEnabled = enabled }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, buttonText: String) : super(context) {
        text = buttonText
    }

    override fun obtainLayoutResId() = R.layout.cell_block_button

    /** As the base copy: a listener set on the block goes to its button; a null one is ignored. */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        listener?.let { clickListener = it }
    }

    fun setMarginsHorizontal(margin: Int) {
        findViewById<Button>(R.id.btCellBlockAction).let {
            (it.layoutParams as android.view.ViewGroup.MarginLayoutParams).let { params ->
                params.marginStart = margin
                params.marginEnd = margin
                it.layoutParams = params
            }
        }
    }

    fun setPaddingVertical(padding: Int) {
        findViewById<Button>(R.id.btCellBlockAction).let {
            it.setPadding(it.paddingLeft, padding, it.paddingRight, padding)
        }
    }

    /** The space between the button's icon and its text. */
    fun setSpacing(spacing: Int) {
        findViewById<Button>(R.id.btCellBlockAction).compoundDrawablePadding = spacing
    }
}
