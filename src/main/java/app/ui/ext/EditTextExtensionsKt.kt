/*
 * Extension functions that set up an EditText's input type, key listener, filters, font and focus,
 * and attach text watchers and focus listeners built from lambdas. Some helpers replace state
 * (filters in setMaxLength, input type, key listener, focus change listener) while others add to
 * it (text watchers, the alphanumeric filter), so the order of calls decides what stays in effect.
 * The keyboard is shown through the input method service, and the delayed variant first sets the
 * text and focus on the view's message queue.
 */
package app.ui.ext

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.filter.FocusValidationListener
import app.filter.StringFilter
import text.watcher.AutoAdvanceWatcher
import text.watcher.CardNumberWatcher
import text.watcher.ChangeCallbackWatcher
import text.watcher.LengthWatcher

fun EditText.setMonospaceFont() {
    typeface = Typeface.MONOSPACE
}

fun EditText.setDecimalInput() {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
}

fun EditText.setCapitalizeWordsInput() {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
}

fun EditText.setMaxLength(maxLength: Int) {
    // Assigns a new array, so any filters set earlier are dropped, including the one from
    // addAlphanumericFilter; call this before adding other filters.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun EditText.moveCursorToEnd() {
    // Collapses the selection to index text.length, after the last character: for "1234" the
    // cursor lands at 4.
    setSelection(text.length)
}

fun EditText.addThresholdCallbacks(
    threshold: Int,
    reachedCallback: (() -> Unit)?,
    notReachedCallback: (() -> Unit)?
) {
    // A null callback makes its hook do nothing; each call adds another watcher, so calling this
    // twice keeps both sets active.
    val watcher = object : LengthWatcher(this, threshold) {
        override fun onLengthReached() {
            reachedCallback?.invoke()
        }

        override fun onLengthNotReached() {
            notReachedCallback?.invoke()
        }
    }

    addTextChangedListener(watcher)
}

fun EditText.setDigitsOnlyKeyListener() {
    keyListener = DigitsKeyListener.getInstance("0123456789")
}

fun EditText.setupDigitsInput() {
    inputType = InputType.TYPE_CLASS_NUMBER
    addTextChangedListener(CardNumberWatcher(this))
    // Key input is then limited to digits and the space character.
    keyListener = DigitsKeyListener.getInstance("0123456789 ")
}

fun EditText.addOnTextChanged(onTextChanged: (String) -> Unit) {
    val watcher = ChangeCallbackWatcher(onTextChanged)
    addTextChangedListener(watcher)
}

fun EditText.setValidateOnFocusLoss(onValidate: (String) -> Boolean) {
    val stringFilter = object : StringFilter {
        override fun test(text: String): Boolean {
            return onValidate(text)
        }
    }

    // Assigning replaces any focus change listener already on the view.
    onFocusChangeListener = FocusValidationListener(stringFilter)
}

fun EditText.setupAutoAdvance(nextEditText: EditText, length: Int) {
    addTextChangedListener(AutoAdvanceWatcher(this, length))
    // Only sets the down-focus target, so nextEditText needs an id for this to point anywhere.
    nextFocusDownId = nextEditText.id
}

fun EditText.addAlphanumericFilter() {
    // Appends to the existing filters instead of replacing them.
    filters += LettersAndDigitsFilter()
}

fun EditText.setTextAndShowKeyboard(text: CharSequence) {
    val delayMillis = 200L

    // Runs on the view's message queue after 200 ms. The text is set before the cursor move so the
    // cursor ends after the new text, and focus is requested before the keyboard so it opens for
    // this view.
    this.postDelayed({
        this.setText(text)
        this.requestFocus()
        this.moveCursorToEnd()
        this.showKeyboard()
    }, delayMillis)
}

fun EditText.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

//
// EditText value helpers
//

fun EditText.getIntText(): Int {
    // Throws NumberFormatException for empty or non-integer text, such as "" or "12.5".
    return text.toString().toInt()
}

fun EditText.getTextString(): String {
    return text.toString()
}

//
// Focus helpers
//

fun EditText.focusEditText(withKeyboard: Boolean = false) {
    requestFocus()
    moveCursorToEnd()

    // By default only focus and the cursor change.
    if (withKeyboard) {
        showKeyboard()
    }
}
