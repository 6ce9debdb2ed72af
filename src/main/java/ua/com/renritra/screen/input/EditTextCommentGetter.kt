/*
 * Wraps an edit-text cell as a function that returns the cell's current text on each call.
 */
package ua.com.renritra.screen.input

import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView

internal class EditTextCommentGetter(private val cellView: EditTextCellView) : () -> String {
    override fun invoke(): String = cellView.editText.text.toString()
}
