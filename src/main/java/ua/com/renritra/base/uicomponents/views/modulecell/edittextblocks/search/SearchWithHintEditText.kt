package ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import app.ui.ext.focusEditText
import app.ui.ext.getColorCompat
import app.di2.ColorResources
import ua.com.renritra.base.uicomponents.views.custom.CopyPasteMonitoringEditText
import text.watcher.BaseTextWatcher

class SearchWithHintEditText : CopyPasteMonitoringEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val textWatcher = SearchTextWatcher(this)

    /** Offset in symbols from the initial zero position where the hint starts. */
    private var hintStart = 0

    private var hintEnd = 0

    /** This field is useful to save text without hint */
    private var plainText: String = ""

    /**
     * Query set by [setTextWithRawQuery]; when not empty, [getEffectiveQuery] returns it.
     */
    var rawQuery: String = ""

    init {
        addTextChangedListener(textWatcher)
        // Tapping the field drops the hint completely, while typing keeps one character at the
        // hint position.
        setOnClickListener {
            stripHintAndRefresh(moveCursorToStart = true, hideHint = true)
        }
    }

    /**
     * Removes the hint part from the text, if there is one
     *
     * @param moveCursorToStart true if need to move cursor to the end of the remaining text
     * @param hideHint true if need hide hint
     */
    private fun stripHintAndRefresh(moveCursorToStart: Boolean, hideHint: Boolean) {
        val text = text

        // Nothing is stripped when there is no hint or the hint range is unusable; the current
        // text becomes the plain text and any raw query is dropped.
        if (text.isEmpty() || hintStart <= 0 || hintStart >= text.length || hintEnd <= 0) {
            plainText = text.toString()
            rawQuery = ""
            return
        }

        // A deletion before the hint shortens the typed part, not the hint.
        val typedEnd = if (text.length < hintEnd) hintStart - (hintEnd - text.length) else hintStart
        val textWithoutHint = text.subSequence(0, typedEnd.coerceAtLeast(0)).toString()
        val textWithHint =
            if (text.length > hintEnd) {
                textWithoutHint + getHintChar(hideHint, text)
            } else {
                textWithoutHint
            }

        // The watcher is detached while the text is rebuilt, because clear() and append() would
        // otherwise fire afterTextChanged and re-enter this method.
        removeTextChangedListener(textWatcher)
        plainText = textWithHint
        rawQuery = ""
        getText().clear()
        append(textWithHint)
        addTextChangedListener(textWatcher)

        if (moveCursorToStart) {
            setSelection(textWithHint.length)
        }

        // Resetting both offsets marks the hint as gone, so the next call takes the early-return
        // path.
        hintStart = 0
        hintEnd = 0
    }

    private fun getHintChar(hideHint: Boolean, text: CharSequence) =
        if (hideHint) {
            ""
        } else {
            text.subSequence(hintStart, hintStart + 1).toString()
        }

    /**
     * A hintStart of 0 means no hint, so the whole query length is returned; e.g. query "abc" with
     * no hint gives 3.
     */
    fun getHintOffset(query: CharSequence) = hintStart.takeIf { it != 0 } ?: query.length

    fun getEffectiveQuery(query: CharSequence) =
        rawQuery.takeIf { it.isNotEmpty() } ?: query.toString()

    fun setTextWithHint(text: String, hint: String) {
        plainText = text
        val textWithHint = SpannableString(text + hint)
        // The hint occupies [text.length, text.length + hint.length); e.g. text "ab", hint "cde"
        // gives hintStart 2, hintEnd 5.
        hintStart = text.length
        hintEnd = text.length + hint.length
        textWithHint.setSpan(
            ForegroundColorSpan(context.getColorCompat(ColorResources.hintText)),
            hintStart,
            hintEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // The watcher is removed so setting the hinted text is not treated as user input and
        // stripped at once.
        removeTextChangedListener(textWatcher)
        setText(textWithHint)
        addTextChangedListener(textWatcher)
        // The cursor sits before the hint and scrollX = width pushes the view to its right end so
        // the hint stays visible.
        setSelection(text.length)
        scrollX = width
        requestFocus()
    }

    /**
     * Same as [setTextWithHint], but also stores [rawQuery], which [getEffectiveQuery] then
     * returns instead of the field's text.
     *
     * @param text - plainText for the field which doesn't include the hint.
     * @param hint - hint shown after the plainText from the first argument
     * @param rawQuery - query string to store
     */
    fun setTextWithRawQuery(text: String, hint: String, rawQuery: String) {
        // rawQuery is stored before setTextWithHint, so it survives that call, which leaves
        // rawQuery untouched.
        this.rawQuery = rawQuery
        setTextWithHint(text, hint)
    }

    fun setTextAndDeleteHint(text: String) {
        removeTextChangedListener(textWatcher)
        rawQuery = ""
        plainText = text
        // super.setText with the watcher detached, so no strip runs; offsets are cleared because
        // the hint is discarded.
        super.setText(text)
        hintStart = 0
        hintEnd = 0
        setSelection(text.length)
        addTextChangedListener(textWatcher)
    }

    fun setTextNoHint(text: String) {
        removeTextChangedListener(textWatcher)
        rawQuery = ""
        plainText = text
        super.setText(text)
        hintStart = 0
        hintEnd = 0
        addTextChangedListener(textWatcher)
    }

    fun restoreState(savedInstanceState: Bundle, key: String) {
        // Posted so the text is restored after the view is laid out; the restored text goes
        // through the watcher as normal input.
        post { restoreStateText(savedInstanceState, key, this) }
    }

    private fun restoreStateText(
        savedInstanceState: Bundle,
        key: String,
        searchText: SearchWithHintEditText,
    ) {
        searchText.setText(savedInstanceState.getString(key))
        searchText.focusEditText(withKeyboard = true)
    }

    fun saveState(outState: Bundle, key: String) {
        // Only the text without the hint is saved, so a restored field never contains hint
        // characters.
        outState.putString(key, plainText)
    }

    private class SearchTextWatcher(private val editText: SearchWithHintEditText) : BaseTextWatcher() {

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            editText.stripHintAndRefresh(moveCursorToStart = true, hideHint = false)
        }
    }
}
