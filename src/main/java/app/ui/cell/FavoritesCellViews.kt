package app.ui.cell

import android.view.View
import ua.com.renritra.R
import ua.com.renritra.view.cell.DestinationWidgetFavoritesCellBlock

/**
 * The favorites block's info container, the frame between its two icon containers. Throws
 * NullPointerException when the block has no child with R.id.flInfoContainer.
 */
fun DestinationWidgetFavoritesCellBlock.getInfoContainer(): View =
    findViewById<View>(R.id.flInfoContainer)!!
