/*
 * Extension getters that treat any View as a DestinationWidgetFavoritesCellBlock to reach its root
 * layout and icon blocks; on any other view they throw ClassCastException.
 */
package viewutils

import android.view.View
import ua.com.renritra.R
import ua.com.renritra.base.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.view.cell.DestinationWidgetFavoritesCellBlock

/**
 * !! throws NullPointerException if the cell holds no view with id llRoot.
 */
val View.rootLayout: View get() = (this as DestinationWidgetFavoritesCellBlock).findViewById<View>(R.id.llRoot)!!


val View.leftIconBlock2: IconCellBlock get() = ((this as DestinationWidgetFavoritesCellBlock).leftIconBlock)


val View.rightIconBlock2: IconCellBlock get() = ((this as DestinationWidgetFavoritesCellBlock).rightIconBlock)
