/*
 * Base screen for typing a comment with a live remaining-characters counter and a done button,
 * leaving the config and the submit action to subclasses. onViewCreated wires the close and done
 * buttons, shows the title when config has one, then builds the edit cell, which also assigns
 * commentGetter. Every change to the field's text refreshes both the done button and the counter.
 * Tapping done passes the current text to submitComment, and onActivityCreated then requests focus
 * on the field.
 */
package app.comment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import ua.evrivel.base.BaseMvpFragment
import app.di.ViewIds
import app.layout.asEditTextCell
import app.localization.getScreenString
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ticket2.CommentConfig
import app.ui.ext.focusEditText
import app.ui.ext.getColorCompat
import app.ui.ext.hideKeyboard
import app.ui.ext.show

import chat.presenter.BaseListener
import chat.presenter.ViewCallback

import com.jakewharton.rxbinding4.widget.textChanges

import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock

@StabilityInferred(parameters = 0)
abstract class AddCommentFragment<V : BaseListener, D : CommentConfig> : BaseMvpFragment<ViewCallback<in V>, V>(R.layout.fragment_add_comment) {
    /**
     * Assigned in setupCommentCell and called by the done button's click, so it must be set before
     * the first click or the lateinit access throws.
     */
    private lateinit var commentGetter: () -> String

    private fun colorForRemaining(remaining: Int): Int {
        // Ten or fewer left, including negative counts, turns the counter red; for example,
        // maxLength 200 with 190 typed leaves 10 (red), while 189 typed leaves 11 (subtitle
        // colour).
        val colorId = if (remaining <= 10) R.color.red else R.color.uk_subtitle
        return requireContext().getColorCompat(colorId)
    }

    private fun setupCommentCell(view: View) {
        val moduleCell = this.view?.findViewById<View>(ViewIds.tmOrderDriverComment) as TripleModuleCellView
        with(moduleCell) {
            hideDivider()
            setLeftBlock(IconCellBlock(requireContext(), R.drawable.ic_comment_dark))
        }

        val editCell = EditTextCellView(requireContext()).apply {
            // The limit comes from config.maxLength, the same value updateCounter subtracts from,
            // and at most three lines show.
            setTextLinesPolicy(TextLinePolicy(textLinePolicy = 2, maxLines = 3, maxLength = config.maxLength))
            setHint(getScreenString(config.hintRes))
            text = config.comment ?: ""
            // Puts the cursor after any prefilled comment and allows multi-line input.
            editText.run { setSelection(text.length); isSingleLine = false }

            // text change events of the comment field
            editText.textChanges().subscribe { onCommentTextChanged(it) }.addToViewDisposables()
        }
        // Captures editCell so that submit reads the live text, not the text present at setup.
        commentGetter = {
            editCell.editText.text.toString()
        }
        moduleCell.setMainBlock(editCell)
    }

    private fun onCommentTextChanged(sequence: CharSequence) {
        updateDoneButton(sequence)
        updateCounter(sequence)
    }

    private fun updateDoneButton(sequence: CharSequence) {
        val doneButton: Button = view?.findViewById<View>(ViewIds.btDone) as Button
        // When an existing comment was supplied, done stays enabled even for empty text, so that
        // comment can be cleared; otherwise blank or whitespace-only text disables it.
        doneButton.isEnabled = config.comment != null || sequence.isNotBlank()
    }

    private fun updateCounter(sequence: CharSequence) {
        // For example, maxLength 140 with 40 characters typed shows 100.
        val remaining = config.maxLength - sequence.length
        val remainingView = view?.findViewById<View>(ViewIds.tvCounter) as TextView
        remainingView.apply {
            text = remaining.toString()
            setTextColor(colorForRemaining(remaining))
        }
    }

    /**
     * Provides the prefilled comment, hint, title and length limit; it is read from onViewCreated
     * onward, so it must be ready by then.
     */
    abstract val config: D

    /**
     * Receives the field's text when done is tapped; it can be empty if an existing comment was
     * supplied.
     */
    abstract fun submitComment(comment: String)

    /**
     * Hides the keyboard first, then hands leaving the screen to the activity's back handling.
     */
    fun close() {
        view?.hideKeyboard()
        activity?.onBackPressed()
    }

    /**
     * Runs after onViewCreated, so the edit cell is already in place when focus is requested.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.findViewById<View>(ViewIds.tmOrderDriverComment) as View).asEditTextCell().editText.focusEditText(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(ViewIds.ibClose) as ImageButton).setOnClickListener { close() }

        (this.view?.findViewById<View>(ViewIds.btDone) as View).show()
        (this.view?.findViewById<View>(ViewIds.btDone) as Button).setOnClickListener { submitComment(commentGetter()) }

        // A titleRes of zero or less means no title, and the title view keeps its default
        // visibility.
        if (config.titleRes > 0) {
            (this.view?.findViewById<View>(ViewIds.tvTitle) as TextView).setText(config.titleRes)
            (this.view?.findViewById<View>(ViewIds.tvTitle) as View).show()
        }

        // Built last; RxBinding's textChanges emits the current text on subscribe, so the done
        // button and counter reflect any prefilled comment before typing.
        setupCommentCell(view)
    }
}
