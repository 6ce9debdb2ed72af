/*
 * Finds the TripleModuleCellView with the given id under view and parses its edit-cell text as an
 * Int; empty or non-numeric text throws NumberFormatException.
 */
package ua.com.renritra.screen.debug.service

import android.view.View
import androidx.annotation.IdRes
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import app.layout.asEditTextCell

internal object TripleModuleCellReader : (View, Int) -> Int {
    override fun invoke(view: View, @IdRes id: Int): Int = view
            .findViewById<TripleModuleCellView>(id)
            .asEditTextCell()
            .text.toInt()
}
