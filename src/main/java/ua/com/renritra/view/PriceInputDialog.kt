/*
 * Shows an alert dialog for entering a whole-number price no greater than cost, keeping an
 * optional fixed prefix or postfix text in the field. onCreate inflates the layout, caps the input
 * length, attaches one text watcher and wires the buttons, then focuses the field and opens the
 * keyboard. The watcher rewrites the text after each change and enables Save only while parsePrice
 * yields a value above zero. Save dismisses the dialog and passes that value to saveListener.
 */
package ua.com.renritra.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ua.com.renritra.uicomponents.util.view.clear as clearText
import ua.com.renritra.uicomponents.util.view.setMaxLength
import ua.com.renritra.uicomponents.util.view.showKeyboard
import text.watcher.BaseTextWatcher
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

open class PriceInputDialog(
        context: Context, protected val cost: Int,
        protected val prefix: String = "", protected val postfix: String = "",
        val saveListener: (Int) -> Unit) : AlertDialog(context) {

    /**
     * Holds whichever watcher setPrefixTextWatcher or setPostfixTextWatcher installed; lateinit,
     * so it is unset until onCreate runs.
     */
    protected lateinit var textChangedListener: BaseTextWatcher
    protected lateinit var editText: EditText
    protected lateinit var btSave: Button
    protected lateinit var tmHeader: TripleModuleCellView

    protected companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = View.inflate(context, R.layout.dialog_payment, null)
        tmHeader = view.findViewById(R.id.tmHeader)
        btSave = view.findViewById(R.id.btSave)
        editText = view.findViewById<EditText>(R.id.etPrice).apply {
            // The length cap is enough for the affix plus every digit of cost, e.g. prefix "$" and
            // cost 500 give 1 + 3 + 0 = 4 characters; values that fit but exceed cost are clamped
            // by the watcher.
            setMaxLength(prefix.length + cost.toString().length + postfix.length)
            // A non-empty prefix wins, so when both affixes are given only the prefix is
            // maintained; with both empty the prefix watcher runs with an empty prefix.
            if (prefix.isNotEmpty()) setPrefixTextWatcher(this, cost)
            else if (postfix.isNotEmpty()) setPostfixTextWatcher(this, cost)
            else setPrefixTextWatcher(this, cost)
            // Turns off long-press handling, which on an EditText opens text selection and paste
            // actions, so the text changes only by typing.
            isLongClickable = false
        }
        view.findViewById<Button>(R.id.btCancel).setOnClickListener { dismiss() }
        // Starts disabled because the field starts empty; from then on only the watcher changes
        // this state.
        btSave.isEnabled = false
        btSave.setOnClickListener {
            dismiss()
            // Save can only be tapped after the watcher parsed a value above zero, so a positive
            // price reaches saveListener unless the text changed without the watcher running.
            saveListener(parsePrice(editText))
        }

        // The content view has to be set before super.onCreate, which builds the alert layout
        // around it.
        setView(view)
        // Posting defers focus and the keyboard until the field is attached and laid out.
        editText.post {
            editText.requestFocus()
            editText.showKeyboard()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Drops prefix.length characters from the front with takeLast, then postfix.length from the
     * end, then parses the rest, e.g. prefix "$" and text "$120" give "120" and 120. Empty or
     * non-numeric text throws, which every caller catches.
     */
    fun parsePrice(text: EditText): Int =
            text.text.takeLast(text.text.length - prefix.length).toString()
                    .let { // remove prefix
                        it.substring(0, it.length - postfix.length);
                    }
                    .toInt()

    protected fun setPrefixTextWatcher(text: EditText, maxPrice: Int) {
        textChangedListener = PostfixTextWatcher(text, this, maxPrice)
        text.addTextChangedListener(textChangedListener)
    }

    protected fun setPostfixTextWatcher(text: EditText, maxPrice: Int) {
        textChangedListener = PrefixTextWatcher(text, this, maxPrice)
        text.addTextChangedListener(textChangedListener)
    }

    /**
     * Turns any exception from the condition into false, so text that cannot be parsed never
     * counts as above the maximum.
     */
    protected fun safeCondition(condition: () -> Boolean): Boolean = try {
        condition()
    } catch (e: Exception) {
        false
    }

    /**
     * Keeps the prefix at the start of the field and clamps the value to maxValue. suppressChanges
     * is true while the watcher is listening; it is cleared around the watcher's own clear and
     * setText calls so the callbacks those edits fire skip all handling.
     */
    protected class PostfixTextWatcher(private val editText: EditText, private val dialog: PriceInputDialog,
                                    private val maxValue: Int) : BaseTextWatcher() {
        private var suppressChanges = true

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (suppressChanges) {
                val text = editText.text
                when {
                    // A lone "0" is cleared, so a price cannot start with zero.
                    editText.text.toString() == "0" -> {
                        suppressChanges = false
                        dialog.editText.clearText()
                        suppressChanges = true
                    }
                    // Text that is only the prefix, e.g. after every digit is deleted, is cleared
                    // to an empty field.
                    editText.text.toString() == dialog.prefix -> {
                        suppressChanges = false
                        dialog.editText.clearText()
                        suppressChanges = true
                    }
                    // Typing into an empty field, e.g. "5" with prefix "$", becomes "$5" with the
                    // cursor at the end. With an empty prefix, contains is always true, so this
                    // branch never runs.
                    !text.contains(dialog.prefix) -> {
                        suppressChanges = false
                        val newText = dialog.prefix + s
                        dialog.editText.setText(newText)
                        dialog.editText.setSelection(newText.length)
                        suppressChanges = true
                    }
                    // With maxValue 500 and prefix "$", typing "$600" is replaced by "$500".
                    dialog.safeCondition { dialog.parsePrice(dialog.editText) > maxValue } -> {
                        suppressChanges = false
                        val newText = "${dialog.prefix}$maxValue"
                        dialog.editText.setText(newText)
                        dialog.editText.setSelection(newText.length)
                        suppressChanges = true
                    }
                }
                // Runs after whichever branch matched, or after none matched, so the button always
                // reflects the current text; a parse failure disables it.
                dialog.btSave.isEnabled = try {
                    dialog.parsePrice(dialog.editText) > 0
                } catch (e: Exception) {
                    false
                }
            }
        }
    }

    /**
     * Keeps the postfix at the end of the field and clamps the value to maxValue, with the same
     * suppressChanges guard around its own edits as the prefix-keeping watcher.
     */
    protected class PrefixTextWatcher(private val editText: EditText, private val dialog: PriceInputDialog,
                                   private val maxValue: Int) : BaseTextWatcher() {
        private var suppressChanges = true

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (suppressChanges) {
                when {
                    editText.text.toString() == "0" -> {
                        suppressChanges = false
                        dialog.editText.clearText()
                        suppressChanges = true
                    }
                    // Text that is only the postfix, e.g. after every digit is deleted, is cleared
                    // to an empty field.
                    editText.text.toString() == dialog.postfix -> {
                        suppressChanges = false
                        dialog.editText.clearText()
                        suppressChanges = true
                    }
                    !editText.text.contains(dialog.postfix) -> {
                        suppressChanges = false
                        // The trimmed postfix is used as a regex and removed from the typed text
                        // before the full postfix is appended, e.g. postfix " UAH" and typed "12"
                        // give "12 UAH".
                        val newText = s.replace("${dialog.postfix.trim()}".toRegex(), "") + dialog.postfix
                        dialog.editText.setText(newText)
                        suppressChanges = true
                    }
                    dialog.safeCondition { dialog.parsePrice(dialog.editText) > maxValue } -> {
                        suppressChanges = false
                        val newText = "$maxValue${dialog.postfix}"
                        dialog.editText.setText(newText)
                        // With maxValue 500 and postfix "$", the text "500$" has length 4, so the
                        // cursor goes to 4 - 1 - 1 = 2.
                        dialog.editText.setSelection(newText.length - dialog.postfix.length - 1)
                        suppressChanges = true
                    }
                }
                dialog.btSave.isEnabled = try {
                    dialog.parsePrice(dialog.editText) > 0
                } catch (e: Exception) {
                    false
                }
            }
        }
    }
}
