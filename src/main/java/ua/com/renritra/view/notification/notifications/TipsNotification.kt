/*
 * Builds the tips hint, which swaps the usual big icon for a symbol-badged block showing a
 * circular image loaded from imageUrl; the title and text come from resources, and it shows for
 * 10000 ms.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.SymboledIconCellBlock
import ua.com.renritra.util.getStringL
import app.imageloader.loadImageCircle

class TipsNotification(activityContext: Context, val imageUrl: String?) : EvrivelNotification(
  icon = android.R.color.transparent,
  bgColor = R.color.white,
  mainText = activityContext.getStringL(R.string.tips_ps_title),
  descriptionText = activityContext.getStringL(R.string.tips_ps_desc),
  durationMillis = 10000,
  submitInfo = null
) {
  /**
   * The transparent icon passed above goes unused, because this override builds its own block
   * instead of IconBigCellBlock.
   */
  override fun initIconView(context: Context): IconCellBlock {
    return SymboledIconCellBlock(context).apply {
      setSymbol(R.drawable.ic_heart_tip)
      imageView.loadImageCircle(model = imageUrl)
    }
  }
}
