/*
 * Button-style block that shows an icon beside some text. The base view is given the icon-text
 * layout. The icon is set through an integer property backed by an ImageResourcePropertyBinding,
 * and the text view is handed out directly for callers to change.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.binding.ImageResourcePropertyBinding
import app.di2.LayoutIds
import app.di.ViewIds
import app.ui.view.TaggableButtonView

class IconTextBlockView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TaggableButtonView(context, attrs, defStyleAttr) {

    // The ImageView is looked up once, while the object is being built, so the base class must
    // already have added the layout's views by the time this initializer runs.
    private val iconBinding = ImageResourcePropertyBinding(findViewById<ImageView>(ViewIds.ivCellBlockIcon))

    var icon: Int by iconBinding

    override fun getLayoutResId(): Int = LayoutIds.iconTextBlock

    // The text view is looked up again on every access rather than stored.
    val textView: TextView
        get() = findViewById(ViewIds.tvText)
}
