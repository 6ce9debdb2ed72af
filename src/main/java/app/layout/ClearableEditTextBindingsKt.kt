/*
 * Adds a clear button to two edit-text cell types and sets their text line policy. makeClearable
 * shows the cell icon as a clear icon only while the field is focused and non-empty, empties the
 * text on tap, and returns one Disposable that ends both the focus and text subscriptions.
 */
package app.layout

import android.view.View
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.Disposable
import editcell.EditTextCellView2
import app.di2.DrawableIds
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView

/**
 * Clearing is allowed when condition is null or check returns true: a null condition gives null !=
 * false, which is true, so only an explicit false blocks it.
 */
fun EditTextCellView.makeClearable(condition: Condition? = null, action: Action? = null): Disposable {
    setCellIconResource(DrawableIds.clearIcon)
    iconImageView.setOnClickListener {
        if (condition?.check() != false) {
            text = ""
        }
    }

    lateinit var updateIconVisibility: () -> Unit

    updateIconVisibility = {
        iconVisibility = if (text.isEmpty() || !editText.isFocused) View.GONE else View.VISIBLE
    }

    val subscriptions = ArrayList<Disposable>()
    // The RxBinding focus and text streams emit their current value on subscribe, so the icon is
    // set straight away and action runs once immediately, then again on each focus change.
    subscriptions += editText.focusChanges().subscribe { hasFocus ->
        updateIconVisibility()
        action?.perform()
    }

    subscriptions += editText.textChanges()
        .subscribe {
            updateIconVisibility()
        }

    // Disposing this ends both streams; the click listener set above stays on the icon.
    return Disposable.fromAction {
        for (subscription in subscriptions) {
            subscription.dispose()
        }
    }
}

/** @see makeClearable */
fun EditTextCellView2.makeClearable(condition: Condition? = null, action: Action? = null): Disposable {
    // Same logic as the EditTextCellView version, so a change to one usually has to be copied to
    // the other.
    setCellIconResource(DrawableIds.clearIcon)
    iconImageView.setOnClickListener {
        if (condition?.check() != false) {
            text = ""
        }
    }

    lateinit var updateIconVisibility: () -> Unit

    updateIconVisibility = {
        iconVisibility = if (text.isEmpty() || !editText.isFocused) View.GONE else View.VISIBLE
    }

    val subscriptions = ArrayList<Disposable>()
    subscriptions += editText.focusChanges().subscribe { hasFocus ->
        updateIconVisibility()
        action?.perform()
    }

    subscriptions += editText.textChanges()
        .subscribe {
            updateIconVisibility()
        }

    return Disposable.fromAction {
        for (subscription in subscriptions) {
            subscription.dispose()
        }
    }
}

fun EditTextCellView.applyTextLinesPolicy(lines: Int = -1) {
    // Always single-line mode; lines, which defaults to -1, is passed through unchanged as
    // maxLines.
    textLinesPolicy = TextLinePolicy(TextLinePolicy.TEXT_SINGLE_LINE, maxLines = lines)
}
