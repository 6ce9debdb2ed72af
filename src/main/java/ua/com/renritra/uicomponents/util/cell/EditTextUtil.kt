/*
 * Extension functions that set up an EditText or an edit-text cell: input types, typeface, text
 * reading, and listeners that validate, filter characters, react to a reached length or move focus
 * on. Most helpers add a listener, so calling one twice stacks two watchers on the same field. The
 * makeClearable variants turn the cell icon into a clear button that is shown only while the field
 * is focused and non-empty, and return a Cancellable that drops their subscriptions.
 */
package ua.com.renritra.uicomponents.util.cell

import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.functions.Cancellable
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.CardWatcher
import ua.com.renritra.uicomponents.util.NextFocusWatcher
import ua.com.renritra.uicomponents.util.OnFilledListenerWatcher
import ua.com.renritra.uicomponents.util.TextChangeDelegate
import ua.com.renritra.uicomponents.util.ValidateOnFocusChangeListener
import ua.com.renritra.uicomponents.util.Validator
import ua.com.renritra.uicomponents.util.view.moveCursorToEndLine
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.search.SearchEditTextCellView

fun EditText.cardInputType() {
    inputType = InputType.TYPE_CLASS_NUMBER
    addTextChangedListener(CardWatcher(this))
    // Limits accepted characters to digits and the space character.
    keyListener = DigitsKeyListener.getInstance("0123456789 ")
}

fun EditText.numberInputType() {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
}

fun EditText.makeMonospace() {
    typeface = Typeface.MONOSPACE
}

fun EditText.textStr(): String = text.toString()

/**
 * Throws NumberFormatException when the text is empty or not a plain integer, for example "" or
 * "12.5".
 */
fun EditText.textInt(): Int = text.toString().toInt()

fun EditText.setTextChangeDelegate(onTextChanged: (String) -> Unit) {
    addTextChangedListener(TextChangeDelegate(onTextChanged))
}

fun EditText.setValidateOnFocusChangeDelegate(onValidate: (String) -> Boolean) {
    // Assigning replaces any focus listener already on the field; the lambda is wrapped as a
    // Validator.
    onFocusChangeListener = ValidateOnFocusChangeListener(object : Validator {
        override fun isValid(text: String): Boolean {
            return onValidate(text)
        }
    })
}

/**
 * Either callback may be null, in which case that event is ignored.
 */
fun EditText.setOnFilledCallback(
    lengthToFilled: Int,
    filledCallback: (() -> Unit)? = null,
    notFilledCallback: (() -> Unit)? = null
) {
    addTextChangedListener(
        object : OnFilledListenerWatcher(this, lengthToFilled) {
            override fun onFilled() {
                filledCallback?.invoke()
            }

            override fun onNotFilled() {
                notFilledCallback?.invoke()
            }
        }
    )
}

fun EditText.enableOnlyDigitsOrLetters() {
    addTextChangedListener(object : TextWatcher {
        // Text from the last pass that had only allowed characters, restored on a bad one; starts
        // empty.
        private var lastValidText = ""

        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            for (i in 0 until s.length) {
                val char = s[i]
                // Letters, digits and space characters pass; typing "-" after "ab" restores "ab".
                // The setText call runs this watcher again with the restored text, which passes.
                if (!char.isLetterOrDigit() && !Character.isSpaceChar(char)) {
                    setText(lastValidText)
                    moveCursorToEndLine()
                    return
                }
            }
            lastValidText = text.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

fun EditText.setNextView(editText: EditText, lengthToChangeFocus: Int) {
    addTextChangedListener(NextFocusWatcher(this, lengthToChangeFocus))
    // Focus moves down to editText by its id, so editText needs an id.
    nextFocusDownId = editText.id
}

fun EditTextCellView.makeClearable(
    clearListener: EditableClearListener? = null,
    focusListener: IOnFocusChangeListener? = null
): Cancellable {
    setCellIconResource(R.drawable.ic_close_dark)
    // A null clearListener means clearing is always allowed.
    iconImageView.setOnClickListener { if (clearListener?.canClear() ?: true) text = "" }

    val updateIconVisibility = {
        iconVisibility = (
            if (text.isNotEmpty() && editText.isFocused) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    // Both RxBinding streams emit their current value on subscribe, so the icon state is set at
    // once and focusListener is called once right away.
    val cancellable = listOf(
        RxView.focusChanges(editText).subscribe {
            updateIconVisibility()
            focusListener?.onFocusChanged()
        },
        RxTextView.textChanges(editText).subscribe { updateIconVisibility() }
    )

    // Until cancelled, both subscriptions keep listening to the field.
    return Cancellable { cancellable.forEach { it.dispose() } }
}

fun SearchEditTextCellView.makeClearable(
    clearListener: EditableClearListener? = null,
    focusListener: IOnFocusChangeListener? = null
): Cancellable {
    setCellIconResource(R.drawable.ic_close_dark)
    // Same as the EditTextCellView version, reaching the icon and field through getter methods.
    getIconImageView().setOnClickListener { if (clearListener?.canClear() ?: true) text = "" }

    val updateIconVisibility = {
        iconVisibility = (
            if (text.isNotEmpty() && getEditText().isFocused) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    val cancellable = listOf(
        RxView.focusChanges(getEditText()).subscribe {
            updateIconVisibility()
            focusListener?.onFocusChanged()
        },
        RxTextView.textChanges(getEditText()).subscribe { updateIconVisibility() }
    )

    return Cancellable { cancellable.forEach { it.dispose() } }
}
