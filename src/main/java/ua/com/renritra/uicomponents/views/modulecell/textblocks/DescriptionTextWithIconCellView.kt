/*
 * Builds a cell with main text, description and an icon, taken from the
 * cell_block_text_and_description_and_icon layout. Each property is a delegate bound to one child
 * view, so an assignment changes only that view. There are no extra styling methods.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import kotlinx.android.synthetic.main.cell_block_text_and_description_and_icon.view.*
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.delegate.CharSequenceDelegate
import ua.com.renritra.uicomponents.views.delegate.ImageResDelegate
import ua.com.renritra.uicomponents.views.delegate.ImageTintColorDelegate

class DescriptionTextWithIconCellView : AbsTextCellView {
    var description: CharSequence by CharSequenceDelegate(tvCellBlockDescription)
    var text: CharSequence by CharSequenceDelegate(tvCellBlockText)
    /**
     * icon is handed to ImageResDelegate, and iconTintColor to a separate delegate on the same
     * image view.
     */
    var icon: Int by ImageResDelegate(ivCellBlockIcon)
    var iconTintColor: Int by ImageTintColorDelegate(ivCellBlockIcon)

    constructor(context: Context) : super(context)

    override fun obtainLayoutResId(): Int = R.layout.cell_block_text_and_description_and_icon

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
