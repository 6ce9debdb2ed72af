/*
 * Holds the typed text followed by a grey completion hint in one editable buffer. selectionStart
 * and selectionEnd mark where the hint sits, plainText keeps the text without it, and rawQuery can
 * carry a separate query. Any later edit, through the watcher, or a click calls replaceHint, which
 * cuts the hint back to plain text and resets the markers. Each method that sets text itself
 * unregisters the watcher first, so it does not immediately collapse its own hint.
 */
package ua.com.renritra.uicomponents.views.modulecell.edittextblocks.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.SimpleTextWatcher
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.uicomponents.util.view.startEdit

class SearchWithHintEditText : EditText {
    /**
     * These mark the hint range in the buffer, [selectionStart, selectionEnd). When both are 0
     * there is no active hint.
     */
    private var selectionStart = 0
    private var selectionEnd = 0
    private var plainText = ""
    var rawQuery = ""

    constructor(context: Context) : super(context) {
        addTextChangedListener(textWatcher)
        setOnClickListener(HintClickListener(this))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addTextChangedListener(textWatcher)
        setOnClickListener(HintClickListener(this))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addTextChangedListener(textWatcher)
        setOnClickListener(HintClickListener(this))
    }

    fun restoreState(savedInstanceState: Bundle, key: String) {
        // The restored text goes in on a later pass of the view's message queue. Because the
        // watcher is active, replaceHint takes its no-hint branch and copies that text into
        // plainText.
        post {
            setText(savedInstanceState.getString(key))
            startEdit(true)
        }
    }

    fun saveState(outState: Bundle, key: String) {
        // Only plainText is saved, so any showing hint and the rawQuery are lost across a state
        // save.
        outState.putString(key, plainText)
    }

    /**
     * For example, text "Ma" with hint "in St" gives the buffer "Main St", greys range 2..7 and
     * puts the cursor at 2, right before the hint.
     */
    fun setTextWithHint(text: String, hint: String) {
        plainText = text
        val spannableString = SpannableString(text + hint)
        this.selectionStart = text.length
        this.selectionEnd = text.length + hint.length
        spannableString.setSpan(ForegroundColorSpan(context.getColorByRes(R.color.graphite_text)), this.selectionStart, this.selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        removeTextChangedListener(textWatcher)
        this.setText(spannableString)
        addTextChangedListener(textWatcher)
        this.setSelection(text.length)
        this.scrollX = width
        requestFocus()
    }

    fun setTextWithHintStreet(text: String, hint: String, rawQuery: String) {
        this.rawQuery = rawQuery
        setTextWithHint(text, hint)
    }

    fun setTextNoHint(text: String) {
        removeTextChangedListener(textWatcher)
        rawQuery = ""
        plainText = text
        super.setText(text)
        this.selectionStart = 0
        this.selectionEnd = 0
        addTextChangedListener(textWatcher)
    }

    // Drops the highlighted hint part, keeping the typed prefix (and the first hint char unless clearHint)
    private fun replaceHint(moveCursor: Boolean, clearHint: Boolean) {
        // Example: the buffer "Main St" has its hint at 2..7. Typing "i" at the cursor gives
        // "Maiin St" (length 8, longer than 7), so the result is "Ma" plus the character at 2,
        // "i", giving "Mai". A backspace instead gives "Min St" (length 6), so typedEnd is 2-1=1
        // and the result is "M".
        val text = text
        if (text.isNotEmpty() && selectionStart > 0 && selectionStart < text.length && selectionEnd > 0) {
            val typedEnd = if (text.length < selectionEnd) selectionStart - (selectionEnd - text.length) else selectionStart
            val leading = text.subSequence(0, typedEnd.coerceAtLeast(0)).toString()
            // A suffix is kept only when the buffer grew past the hint end. The character at
            // selectionStart is then the one just inserted at the cursor that setTextWithHint
            // placed there.
            val trailing = if (text.length > selectionEnd) getHintSegment(clearHint, text) else ""
            val plainText = leading + trailing
            removeTextChangedListener(textWatcher)
            // plainText matches the text kept on screen.
            this.plainText = plainText
            this.rawQuery = ""
            setText(plainText)
            addTextChangedListener(textWatcher)
            if (moveCursor) {
                setSelection(plainText.length)
            }
            // Resetting the markers sends later changes to the else branch until a new hint is
            // set.
            this.selectionStart = 0
            this.selectionEnd = 0
        } else {
            this.plainText = text.toString()
            this.rawQuery = ""
        }
    }

    /**
     * rawQuery is set only by setTextWithHintStreet and is cleared whenever the hint collapses or
     * setTextNoHint runs. Until then it takes the place of the given query.
     */
    fun getRawQuery(query: CharSequence): String {
        if (rawQuery.isEmpty()) {
            return query.toString()
        }
        return rawQuery
    }

    private fun getHintSegment(clearHint: Boolean, sequence: CharSequence): String {
        return if (clearHint) {
            ""
        } else {
            // Needs selectionStart+1 to be no more than the length. The caller checks that the
            // length is greater than selectionEnd first.
            sequence.subSequence(this.selectionStart, this.selectionStart + 1).toString()
        }
    }

    private class TextChangeWatcher(private val editText: SearchWithHintEditText) : SimpleTextWatcher() {

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            // Every edit collapses the hint, moves the cursor to the end and keeps the character
            // just typed.
            editText.replaceHint(true, false)
        }
    }

    private class HintClickListener(private val editText: SearchWithHintEditText) : View.OnClickListener {
        override fun onClick(v: View) {
            // A click drops the whole hint, keeping only the typed prefix.
            editText.replaceHint(true, true)
        }
    }

    /**
     * Kotlin runs property initializers before each secondary constructor body, so this is set by
     * the time the constructors register it.
     */
    private val textWatcher = TextChangeWatcher(this)
}
