/*
 * Inflates its layout into itself when constructed and shows a text next to either an icon or a
 * number badge. bindBadge fills every part in one call and ends by applying the enabled state,
 * which dims the text and the icon through alpha.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import app.di2.LayoutIds
import app.di.ViewIds
import app.ui.ext.boolToAlpha
import app.ui.ext.hide
import app.ui.ext.show

@StabilityInferred(parameters = 0)
class TextAndOrderBadgeCellView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  init {
    inflate(context, LayoutIds.text_and_order_badge_cell_view, this)
  }

  fun bindBadge(@DrawableRes iconRes: Int, badgeCount: Int, text: String, isEnabled: Boolean) {
    // The icon is set even when a positive count will hide it, so it is ready when a later call
    // shows it.
    findViewById<ImageView>(ViewIds.ivTextBadgeIcon).setImageResource(iconRes)

    // A positive count replaces the icon with the count badge
    if (badgeCount > 0) {
      findViewById<ImageView>(ViewIds.ivTextBadgeIcon).hide()
      findViewById<TextView>(ViewIds.tvTextBadge).show()
      findViewById<TextView>(ViewIds.tvTextBadge).text = badgeCount.toString()
    } else {
      findViewById<ImageView>(ViewIds.ivTextBadgeIcon).show()
      findViewById<TextView>(ViewIds.tvTextBadge).hide()
    }
    findViewById<TextView>(ViewIds.tvCellBlockText).text = text
    setEnabled(isEnabled)
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Only the text and the icon are dimmed; the badge count TextView is left as it is.
    val alpha = boolToAlpha(enabled)
    findViewById<TextView>(ViewIds.tvCellBlockText).alpha = alpha
    findViewById<ImageView>(ViewIds.ivTextBadgeIcon).alpha = alpha
  }
}
