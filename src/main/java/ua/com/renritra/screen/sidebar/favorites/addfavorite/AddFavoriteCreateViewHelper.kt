/*
 * Extension functions turn a TripleModuleCellView into one row of the add-favorite form: a
 * clearable search field with an icon, a short-name field, an entrance-number field and a
 * clarification field that reports taps to a callback. Each function sets the divider, then a left
 * block, then a main block built around an edit view. All four turn off isSaveFromParentEnabled,
 * on the cell in the search row and on the edit block in the others, so the parent's saved view
 * state leaves that text out.
 */
package ua.com.renritra.screen.sidebar.favorites.addfavorite

import android.text.InputType
import android.view.View
import androidx.annotation.DrawableRes
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.makeClearable
import ua.com.renritra.uicomponents.util.view.setMaxLength
import ua.com.renritra.uicomponents.util.view.setOnlyDigits
import ua.com.renritra.uicomponents.views.modulecell.EmptySpaceSecondaryCellBlock
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.search.SearchEditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.util.getStringL

/**
 * The icon goes in the left block and the given hint in the search field, which gets a clear
 * action.
 */
internal fun TripleModuleCellView.initInputField(@DrawableRes iconDrawable: Int, hint: String) {
    hideDivider()
    setLeftBlock(IconCellBlock(context, iconDrawable))
    setMainBlock(SearchEditTextCellView(context).also {
        it.hint = hint
        it.makeClearable()
    })
    // Set on the whole cell, so the framework's hierarchy save and restore skips it and all its
    // children.
    isSaveFromParentEnabled = false
}

internal fun TripleModuleCellView.initShortNameField() {
    setDividerByMainContent()
    setLeftBlock(EmptySpaceSecondaryCellBlock(context))
    setMainBlock(EditTextCellView(context).also {
        it.setHint(it.context.getStringL(R.string.fav_addresses_addnew_short_title))
        it.setTextLinesPolicy(TextLinePolicy(1, 0, 40))
        it.editText.apply {
            maxLines = 1
            isSingleLine = true
            // Single-line free text whose keyboard capitalises the start of each sentence.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
        it.makeClearable()
        it.isSaveFromParentEnabled = false
    })
}

/**
 * The entrance field accepts at most two digits, set up through both the input type and the
 * filters below.
 */
internal fun TripleModuleCellView.initEntranceField() {
    setDividerByMainContent()
    setLeftBlock(EmptySpaceSecondaryCellBlock(context))
    setMainBlock(EditTextCellView(context).also {
        it.setHint(it.context.getStringL(R.string.fav_addresses_addnew_entrance))
        it.setTextLinesPolicy(TextLinePolicy(1, 0, 5))
        it.editText.apply {
            maxLines = 1
            isSingleLine = true
            inputType = InputType.TYPE_CLASS_NUMBER
            // The length cap and the digit-only filter work together, so typed or pasted text
            // can't exceed two digits.
            setMaxLength(2)
            setOnlyDigits()
        }
        it.makeClearable()
        it.isSaveFromParentEnabled = false
    })
}

/**
 * Unlike the other rows, this one gets no clear action, and a click on the block calls onClick.
 */
internal fun TripleModuleCellView.initClarificationField(onClick: () -> Unit) {
    setDividerByMainContent()
    setLeftBlock(EmptySpaceSecondaryCellBlock(context))
    setMainBlock(EditTextCellView(context).also {
        it.setHint(it.context.getStringL(R.string.fav_addresses_addnew_how_to_drive))
        it.setTextLinesPolicy(TextLinePolicy(1, 0, 120))
        it.editText.apply {
            maxLines = 1
            isSingleLine = true
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
        // The lambda is wrapped in a View.OnClickListener that ignores the clicked view.
        it.setClickListener(View.OnClickListener { onClick.invoke() })
        it.isSaveFromParentEnabled = false
    })
}
