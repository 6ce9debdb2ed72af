package app.layout

import android.view.View
import app.textinput.TextLinePolicy
import ba.f_2
import editcell.EditTextCellView2
import app.di2.DrawableIds
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import z9.c_2

fun EditTextCellView.makeClearable(condition: Condition? = null, action: Action? = null): f_2 {
    cellIconResource = DrawableIds.clearIcon
    iconImageView.setOnClickListener {
        // A null condition counts as permission, so clearing is blocked only when the condition
        // returns false.
        if (condition?.invoke() != false) {
            text = ""
        }
    }

    lateinit var updateIconVisibility: () -> Unit

    // Icon shows only while the field is focused and non-empty, so it hides both on blur and after
    // clearing.
    updateIconVisibility = {
        iconVisibility = if (text.isEmpty() || !editText.isFocused) View.GONE else View.VISIBLE
    }

    // Every subscription made here is kept so the returned handle can dispose all of them
    // together.
    val subscriptions = ArrayList<c_2>()
    subscriptions += f6.a_2.b(editText).subscribe { hasFocus ->
        updateIconVisibility()
        action?.invoke()
    }

    subscriptions += g6.a_2.a(editText)
        .subscribe {
            updateIconVisibility()
        }

    // Callers must dispose the returned handle when the view is unbound, or the focus and text
    // listeners stay attached.
    return f_2 {
        for (subscription in subscriptions) {
            subscription.dispose()
        }
    }
}

/** @see makeClearable */
fun EditTextCellView2.makeClearable(condition: Condition? = null, action: Action? = null): f_2 {
    cellIconResource = DrawableIds.clearIcon
    iconImageView.setOnClickListener {
        if (condition?.invoke() != false) {
            text = ""
        }
    }

    lateinit var updateIconVisibility: () -> Unit

    updateIconVisibility = {
        iconVisibility = if (text.isEmpty() || !editText.isFocused) View.GONE else View.VISIBLE
    }

    val subscriptions = ArrayList<c_2>()
    subscriptions += f6.a_2.b(editText).subscribe { hasFocus ->
        updateIconVisibility()
        action?.invoke()
    }

    subscriptions += g6.a_2.a(editText)
        .subscribe {
            updateIconVisibility()
        }

    return f_2 {
        for (subscription in subscriptions) {
            subscription.dispose()
        }
    }
}

/**
 * A lines value of -1 is passed through as maxLines unchanged, while minLines is always 1.
 */
fun EditTextCellView.applyTextLinesPolicy(lines: Int = -1) {
    textLinesPolicy = TextLinePolicy(minLines = 1, maxLines = lines)
}
