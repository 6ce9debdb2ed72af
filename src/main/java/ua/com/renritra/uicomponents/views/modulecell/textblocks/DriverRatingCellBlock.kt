/*
 * Builds a cell block from the cell_block_driver_icon layout and exposes only its avatar image
 * view and its text view, which callers fill in directly. @JvmOverloads creates the one, two and
 * three argument constructors that Java callers and layout inflation need.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.JvmOverloads
import kotlinx.android.synthetic.main.cell_block_driver_icon.view.*
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

open class DriverRatingCellBlock @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseModuleCellBlock(context, attrs, defStyleAttr) {


    override fun obtainLayoutResId(): Int = R.layout.cell_block_driver_icon

    fun getImageView(): ImageView = ivDriverAvatar

    fun getTextView(): TextView = tvCellBlockText
}
