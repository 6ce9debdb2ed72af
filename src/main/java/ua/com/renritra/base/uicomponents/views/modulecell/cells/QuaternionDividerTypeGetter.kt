package ua.com.renritra.base.uicomponents.views.modulecell.cells

/**
 * Reads the cell's current divider type on each call, for the quaternion cell's divider delegate.
 */
class QuaternionDividerTypeGetter(private val cell: DividerCellView) : () -> Int {
    override fun invoke(): Int = cell.currentDividerType
}
