/*
 * Base screen for entering one multiline comment, set up by an InputData subclass that supplies
 * the starting text, title, placeholder and character limit. onViewCreated wires the close and
 * done buttons, shows the title when one is set, and then builds the comment cell. Each text
 * change in the cell updates the done button and the remaining-character counter. Done hands the
 * current text to the subclass's onDoneClick, and onActivityCreated then starts editing in the
 * cell.
 */
package ua.com.renritra.screen.input

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.android.synthetic.main.fragment_add_comment.*
import ua.com.renritra.R
import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView
import ua.com.renritra.screen.base.AbsMvpFragment
import ua.com.renritra.screen.input.behavior.InputData
import ua.com.renritra.uicomponents.util.cell.getEditTextCellView
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.util.getStringL

abstract class InputFragment<V : BaseView, D : InputData> :
        AbsMvpFragment<BasePresenter<V>, V>(R.layout.fragment_add_comment), BaseView {

    abstract val inputData: D

    /**
     * Assigned at the end of onViewCreated; the done listener reads it only on click, which cannot
     * happen before that assignment.
     */
    private lateinit var commentGetter: () -> String

    abstract fun onDoneClick(comment: String)

    private fun setupCommentCell(view: View) {
        with(tmOrderDriverComment) {
            hideDivider()
            setLeftBlock(IconCellBlock(forceContext, R.drawable.ic_comment_dark))

            with(EditTextCellView(forceContext)) {
                setTextLinesPolicy(TextLinePolicy(2, 3, inputData.charsMaxCount))
                setHint(getStringL(inputData.placeholderId))
                text = inputData.comment ?: ""
                with(editText) {
                    // Puts the cursor after any prefilled comment, so typing appends to it.
                    setSelection(text.length)
                    setSingleLine(false)
                }
                // RxBinding's textChanges also emits the current text on subscribe, so the counter
                // and the done button are set for the prefilled text straight away.
                addToViewSubscriptions(RxTextView
                        .textChanges(editText)
                        .subscribe {
                            onTextChanged(it)
                        })

                commentGetter = EditTextCommentGetter(this)

                setMainBlock(this)
            }
        }
    }

    internal fun closeScreenByBackPressed() {
        view?.hideKeyboard()
        activity?.onBackPressed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tmOrderDriverComment.getEditTextCellView().editText.startEdit(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ibClose.setOnClickListener {
            closeScreenByBackPressed()
        }

        btDone.visible()

        btDone.setOnClickListener {
            onDoneClick(commentGetter())
        }

        // A title id of zero means no title; ReturnCommentInputData passes 0, so its title stays
        // hidden.
        if (inputData.titleId > 0) {
            tvTitle.setText(inputData.titleId)
            tvTitle.visible()
        }

        setupCommentCell(view)
    }

    private fun onTextChanged(s: CharSequence) {
        updateDoneButton(s)
        updateSymbolsCount(s)
    }

    private fun updateDoneButton(s: CharSequence) {
        // When a non-blank starting comment exists, done stays enabled even after the text is
        // cleared, so an empty comment can be submitted; otherwise blank text disables it.
        btDone.isEnabled = if (inputData.comment != null) true else !s.isBlank()
    }

    private fun updateSymbolsCount(s: CharSequence) {
        // With a limit of 120 and 115 characters typed, 5 are left and the counter is shown in
        // red.
        val symbolsLeft = (inputData.charsMaxCount - s.length)
        with(tvOrderDriverCommentSymbolsCount) {
            text = symbolsLeft.toString()
            setTextColor(colorForCount(symbolsLeft))
        }
    }

    /**
     * Ten or fewer remaining turns the counter red; for example, 10 left is red and 11 left uses
     * the subtitle colour.
     */
    private fun colorForCount(count: Int) = if (count <= 10) {
        forceContext.getColorByRes(R.color.red)
    } else {
        forceContext.getColorByRes(R.color.subtitle)
    }
}
