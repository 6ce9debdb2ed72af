/*
 * Extension helpers that assemble and configure the blocks of a TripleModuleCellView. The search
 * block reads the cell's left block and, when that block is an IconCellBlock, keeps its tint in
 * step with the edit text's focus through the clearable action. The icon block starts with the
 * same inactive tint that the search action restores when focus leaves, so the two agree before
 * any focus change. bindCity fills both the right button and the search field from a single City.
 */
package app.ui.cells

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.address.City
import app.layout.Action
import app.layout.Condition
import app.layout.asRightButtonCell
import app.layout.asSearchEditTextCell
import app.layout.makeClearable
import app.localization.LocalizedStrings
import app.di2.ColorResources as ColorIds
import app.resources.DimenIds
import app.ui.buildOrderModel
import app.ui.ext.getDimenPixelSize
import app.ui.ext.setCapitalizeWordsInput
import app.ui.ext.setTextAndShowKeyboard
import editcell.EditTextCellView2
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks.search.SearchWithHintEditText
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock

fun TripleModuleCellView.applyDefaultDivider() {
    currentDividerType = 1
    dividerVisibility = View.VISIBLE
}

fun TripleModuleCellView.createButtonBlock(context: Context, addCardButtonText: String?): ButtonCellView? {
    // A null button text means no button block at all, so callers get null rather than an empty
    // button.
    return if (addCardButtonText == null) {
        null
    } else {
        ButtonCellView(context, addCardButtonText).apply {
            setMarginsHorizontal(context.getDimenPixelSize(DimenIds.buttonMarginHorizontal))
            setPaddingVertical(context.getDimenPixelSize(DimenIds.buttonPaddingVertical))
            setSpacing(context.getDimenPixelSize(DimenIds.buttonSpacing))
        }
    }
}

fun TripleModuleCellView.createSearchBlock(
    context: Context,
    @StringRes hintRes: Int,
    text: String?,
    onFocusListener: (SearchWithHintEditText) -> Unit,
    onClearListener: () -> Unit
): EditTextCellView2 {
    val searchEditTextCell = EditTextCellView2(context)
    searchEditTextCell.editText.setSingleLine()
    searchEditTextCell.editText.setCapitalizeWordsInput()
    // Single line with middle truncation keeps both the start and the end of a long address
    // visible.
    searchEditTextCell.editText.ellipsize = TextUtils.TruncateAt.MIDDLE
    searchEditTextCell.setHint(LocalizedStrings.getLocalizedString(context, hintRes))

    // A null text leaves whatever the field already holds instead of clearing it.
    if (text != null) {
        searchEditTextCell.text = text
    }

    searchEditTextCell.iconVisibility = View.GONE
    // This is null when the left block is not an IconCellBlock, and then the tint updates below
    // are skipped through the safe calls.
    val iconImageView = (leftBlock as? IconCellBlock)?.imageView

    searchEditTextCell.makeClearable(
        condition = object : Condition {
            // Each check runs the clear callback and then always returns true, so the condition
            // never blocks clearing.
            override fun check() = onClearListener().let { true }
        },
        action = object : Action {
            override fun perform() {
                // The focus callback gets the edit text before the tint is changed. The focused
                // state then removes the filter, and the unfocused state reapplies the inactive
                // color.
                onFocusListener(searchEditTextCell.editText)
                // The left icon keeps its own color while focused and is tinted otherwise
                if (searchEditTextCell.editText.isFocused) {
                    iconImageView?.colorFilter = null
                } else {
                    iconImageView?.setColorFilter(
                        ContextCompat.getColor(context, ColorIds.iconInactive),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    )
    return searchEditTextCell
}

/**
 * Builds a non-clickable icon block tinted with the inactive color and resets its width to the
 * block's default.
 */
fun TripleModuleCellView.createIconBlock(context: Context, @DrawableRes iconRes: Int) =
    IconCellBlock(context).apply {
        setCellIconResource(iconRes)
        imageView.setColorFilter(ContextCompat.getColor(context, ColorIds.iconInactive), PorterDuff.Mode.SRC_IN)
        isClickable = false
        resetIconWidth()
    }

/**
 * Puts the city name on the right button. It then puts the full address built from the city into
 * the search field and shows the keyboard.
 */
fun TripleModuleCellView.bindCity(city: City) {
    asRightButtonCell().text = city.name

    asSearchEditTextCell().editText.setTextAndShowKeyboard(buildOrderModel(city).fullAddress)
}
