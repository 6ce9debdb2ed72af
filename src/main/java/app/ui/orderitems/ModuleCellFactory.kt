package app.ui.orderitems

import android.content.Context
import android.view.View
import app.localization.getLocalizedString
import app.di2.LayoutIds
import app.resources.ResourceIds
import app.ui.ext.inflateView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.base.uicomponents.views.modulecell.otherblocks.PriceCellView

/**
 * Фабрика для создания view ячеек модуля
 */
object ModuleCellFactory {
    
    /**
     * Создает трипл ячейку с левым блоком и кнопкой
     */
    fun createTripleCell(context: Context): TripleModuleCellView {
        // Dividers are configured before the blocks are attached, so the cell starts with these
        // settings.
        val tripleCell = TripleModuleCellView(context)
        configureDividers(tripleCell)
        tripleCell.leftBlock = PriceCellView(context)
        // The button label is resolved from localized resources with the given context, so it
        // follows that context's locale.
        tripleCell.rightBlock = ButtonCellView(context, context.getLocalizedString(ResourceIds.buttonText))
        return tripleCell
    }

    /**
     * Настраивает разделители для трипл ячейки
     */
    private fun configureDividers(view: TripleModuleCellView) {
        // These raw values are passed through to the view unchanged.
        view.currentDividerType = 1
        view.dividerVisibility = 0
    }
    
    /**
     * Создает view из разметки
     */
    fun createEmptyView(context: Context): View = context.inflateView(LayoutIds.emptyView)
    
    /**
     * Создает view из разметки
     */
    fun createErrorView(context: Context): View = context.inflateView(LayoutIds.errorView)
}
