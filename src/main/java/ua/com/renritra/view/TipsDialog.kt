/*
 * Alert dialog asking for a tip amount of at most cost, typed after a fixed prefix. onCreate
 * inflates the layout, shows the cost in the header and attaches a text watcher. The watcher keeps
 * the field in the form prefix plus digits, clamps it to cost, and enables Save only for a
 * positive amount. Save dismisses and passes the parsed amount to saveListener; Cancel only
 * dismisses.
 */
package ua.com.renritra.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.SimpleTextWatcher
import ua.com.renritra.uicomponents.util.view.clear
import ua.com.renritra.uicomponents.util.view.setMaxLength
import ua.com.renritra.uicomponents.util.view.showKeyboard
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.util.getStringL

class TipsDialog(
        context: Context,
        val cost: Int,
        val prefix: String,
        val saveListener: (Int) -> Unit
) : AlertDialog(context) {
    private lateinit var editText: EditText
    private lateinit var btSave: Button

    private fun attachPriceFormatter(priceInput: EditText, maxPrice: Int) {
        priceInput.addTextChangedListener(object : SimpleTextWatcher() {
            // Cleared around each programmatic clear or setText so the watcher's own edits do not
            // run these rules again.
            var isListenerInvoke = true

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (isListenerInvoke) {
                    when {
                        // A lone "0" or a bare prefix empties the field, and the next typed digit
                        // then falls to the prefix branch.
                        priceInput.text.toString() == "0" -> {
                            isListenerInvoke = false
                            editText.clear()
                            isListenerInvoke = true
                        }
                        priceInput.text.toString() == prefix -> {
                            isListenerInvoke = false
                            editText.clear()
                            isListenerInvoke = true
                        }
                        // Text lacking the prefix, for example "5" with prefix "$", is rewritten
                        // to "$5" with the cursor moved to the end.
                        !priceInput.text.contains(prefix) -> {
                            isListenerInvoke = false
                            val value = prefix + s
                            editText.setText(value)
                            editText.setSelection(value.length)
                            isListenerInvoke = true
                        }
                        // An amount above maxPrice is replaced by prefix plus maxPrice, so with
                        // cost 50, "$75" becomes "$50"; a parse failure counts as not over.
                        invokeSafely { editText.value > maxPrice } -> {
                            isListenerInvoke = false
                            val value = prefix + maxPrice
                            editText.setText(value)
                            editText.setSelection(value.length)
                            isListenerInvoke = true
                        }
                    }
                    // Runs after every edit, including the rewrites above; unparsable text or zero
                    // disables Save.
                    btSave.isEnabled = try { editText.value > 0 } catch (e: Exception) { false }
                }
            }
        })
    }

    private fun invokeSafely(function: () -> Boolean): Boolean = try {
        function.invoke()
    } catch (e: Exception) {
        false
    }

    /**
     * Parses the characters after the prefix as an Int and throws unless the text is the prefix
     * followed by a valid Int, so callers wrap it.
     */
    val EditText.value: Int
        get() = text.subSequence(prefix.length, text.length).toString().toInt()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        val rootView = View.inflate(context, R.layout.dialog_tips, null)
        with(rootView) {
            val tmHeader = findViewById<TripleModuleCellView>(R.id.tmHeader)
            val descriptionView = DescriptionTextCellView(tmHeader.context).also {
                it.text = it.context.getStringL(R.string.tips_alert_title)
                it.description = "${it.context.getStringL(R.string.tips_cost)}: $prefix$cost"
            }
            tmHeader.mainBlock = descriptionView
            btSave = findViewById(R.id.btSave)
            editText = findViewById<EditText>(R.id.etPrice).apply {
                // Limits input to the prefix plus the digit count of cost, for example 3
                // characters for prefix "$" and cost 50.
                setMaxLength(prefix.length + cost.toString().length)
                attachPriceFormatter(this, cost)
                isLongClickable = false
            }

            findViewById<Button>(R.id.btCancel).setOnClickListener {
                dismiss()
            }

            // Save stays off until the watcher sees a positive amount.
            btSave.isEnabled = false
            btSave.setOnClickListener {
                dismiss()
                saveListener.invoke(editText.value)
            }
        }

        setView(rootView)
        editText.run {
            // Posted so that focus and the keyboard are requested once the field is attached
            // inside the shown dialog window.
            post {
                editText.requestFocus()
                editText.showKeyboard()
            }
        }
        // setView has to come first, because super.onCreate builds the dialog content from the
        // view set so far.
        super.onCreate(savedInstanceState)
    }
}
