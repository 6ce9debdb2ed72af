/*
 * Each function here fills a TripleModuleCellView for the favorite-address form. It sets the
 * divider, a left block and a single-line editable main block with its own hint and limits. Every
 * builder stops the cell's edited text from being saved and restored by its parent's state
 * traversal.
 */
package app.favorites

import android.text.InputType
import androidx.annotation.DrawableRes
import app.layout.makeClearable
import app.localization.getLocalizedString
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.setDigitsOnlyKeyListener
import app.ui.ext.setMaxLength
import app.ui.view.ButtonLayoutView
import editcell.EditTextCellView2
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock

/**
 * This cell reports clicks through onClick instead of offering a clear action. The caller decides
 * what a tap on the field does.
 */
fun addAddNewCell(cell: TripleModuleCellView, onClick: () -> Unit) {
    cell.setDividerByMainContent()
    cell.setLeftBlock(ButtonLayoutView(cell.context))
    cell.setMainBlock(EditTextCellView(cell.context).apply {
        setHint(context.getLocalizedString(R.string.fav_addresses_addnew_how_to_drive))
        // This allows one line of up to 120 characters. The cell views below use the same policy
        // with limits of 40 and 5.
        setTextLinesPolicy(TextLinePolicy(1, maxLength = 120))
        editText.apply {
            maxLines = 1
            isSingleLine = true

            // A text keyboard that capitalizes the first letter of each sentence.
            inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }

        setClickListener { onClick() }
        // With this set to false, a parent's saved-state pass skips this block. Typed text is then
        // not brought back automatically after the view is recreated.
        setSaveFromParentEnabled(false)
    })
}

fun addShortTitleCell(cell: TripleModuleCellView) {
    cell.setDividerByMainContent()
    cell.setLeftBlock(ButtonLayoutView(cell.context))
    cell.setMainBlock(EditTextCellView(cell.context).apply {
        setHint(context.getLocalizedString(R.string.fav_addresses_addnew_short_title))
        setTextLinesPolicy(TextLinePolicy(1, maxLength = 40))
        editText.apply {
            maxLines = 1
            isSingleLine = true

            inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }

        makeClearable()
        setSaveFromParentEnabled(false)
    })
}

fun addEntranceCell(cell: TripleModuleCellView) {
    cell.setDividerByMainContent()
    cell.setLeftBlock(ButtonLayoutView(cell.context))
    cell.setMainBlock(EditTextCellView(cell.context).apply {
        setHint(context.getLocalizedString(R.string.fav_addresses_addnew_entrance))
        // The cell policy allows 5 characters, but the edit text itself is further limited by
        // setMaxLength(2) and a digits-only key listener.
        setTextLinesPolicy(TextLinePolicy(1, maxLength = 5))
        editText.apply {
            maxLines = 1
            isSingleLine = true

            inputType = InputType.TYPE_CLASS_NUMBER
            setMaxLength(2)
            setDigitsOnlyKeyListener()
        }

        makeClearable()
        setSaveFromParentEnabled(false)
    })
}

/**
 * Unlike the other builders, this one hides the divider, shows the given drawable as an icon and
 * uses EditTextCellView2 with a caller-supplied hint.
 */
fun addIconHintCell(cell: TripleModuleCellView, @DrawableRes res: Int, hint: String) {
    cell.hideDivider()
    cell.setLeftBlock(IconCellBlock(cell.context, res))
    cell.setMainBlock(EditTextCellView2(cell.context).apply {
        this.hint = hint
        makeClearable()
    })
    // Here state saving is turned off on the whole cell rather than on the main block.
    cell.setSaveFromParentEnabled(false)
}
