package moduleviews

import androidx.annotation.DrawableRes
import cells.setCellIcon
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

/** cells.setCellIcon under the name the rating screen calls it by. */
fun TripleModuleCellView.setIcon(@DrawableRes icon: Int, tint: Boolean = true) = setCellIcon(icon, tint)
