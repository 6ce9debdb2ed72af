/*
 * Lets the user type a free-text order comment, offers a list of suggested comments loaded by the
 * presenter, and hands the final text to the hosting activity. The arguments bundle built by the
 * companion carries the starting comment and an integer mode. The mode picks the hint string and
 * the length limit, and only mode 2 loads and shows suggestions. onViewCreated wires the buttons,
 * the edit cell and the suggestion adapter, and onActivityCreated asks the presenter to load
 * suggestions. The presenter answers through updateSelectedIds with string resource ids. Every
 * text change refreshes the Done button, the character counter and the list's visibility. Done
 * sends the text to the activity's CommentListener and closes the screen.
 */
package app.selection

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.intent.getComment
import app.intent.getCommentMode
import app.intent.putComment
import app.intent.putCommentMode
import app.layout.asEditTextCell
import app.localization.getLocalizedString
import app.localization.getScreenString
import app.mapping.replaceText
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.focusEditText
import app.ui.ext.getColorCompat
import app.ui.ext.hideKeyboard
import app.ui.ext.show
import org.kodein.di.generic.instance
import com.jakewharton.rxbinding4.widget.textChanges
import app.selection.CommentHintsPresenter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.screen.flow.createorder.contract.CommentListener
import ua.evrivel.base.BaseMvpFragment
import ui.animation.hideWithAlpha
import ui.animation.showWithAlpha
import ui.recycler.ItemAdapter
import app.views.ViewUtils

/**
 * Represents comment screen.
 */
class OrderCommentForDriverFragment : BaseMvpFragment<CommentHintsPresenter, MultiSelectListener>(R.layout.fragment_order_comment_for_driver), MultiSelectListener {
    /**
     * Assigned in setupCommentInput; it reads the edit field at call time, so onDoneClicked gets
     * whatever text is current when Done is pressed.
     */
    private lateinit var commentGetter: () -> String
    private val presenter: CommentHintsPresenter by instance()
    /**
     * Created in onViewCreated, which runs before onActivityCreated starts the hint load, so
     * updateSelectedIds finds it set.
     */
    private lateinit var adapter: OrderHintsAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only mode 2 loads suggestions, matching the check in updateHintsVisibility.
        if (isCommentEnabled) {
            presenter.loadCommentHints()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(ViewIds.ibClose)
                .setOnClickListener { closeScreen() }

        requireView().findViewById<Button>(ViewIds.btDone).setOnClickListener { onDoneClicked(it) }

        view.findViewById<View>(ViewIds.btDone).show()

        setupCommentInput(view)

        // Tapping a suggestion sends its string to showComment, which copies it into the field.
        adapter = OrderHintsAdapter()
                .apply {
                    setClickListener(object : ItemAdapter.OnItemClickListener<String> {
                        override fun onItemClick(clickedItem: String, position: Int, view: View) {
                            showComment(clickedItem)
                        }
                    })
                }

        val hintsList = requireView().findViewById<RecyclerView>(ViewIds.rvOrderCommentHints)

        hintsList.apply {
            layoutManager = LinearLayoutManager(requiredContext)
            adapter = this@OrderCommentForDriverFragment.adapter
            visibility = View.VISIBLE

        }.also {
            ViewUtils.attachHeader(it, requireView().findViewById<View>(ViewIds.llOrderCommentHeader))
        }
    }

    private fun setupCommentInput(view: View) {
        val cellView =
                requireView().findViewById<TripleModuleCellView>(ViewIds.tmOrderDriverComment)
                        .apply {
                            hideDivider()
                            leftBlock = IconCellBlock(requiredContext, R.drawable.ic_comment_dark)
                        }

        val editText = EditTextCellView(requiredContext)
                .apply {
                    // The third argument is the length limit from maxCommentLength: 400 in mode 2,
                    // otherwise 120.
                    setTextLinesPolicy(
                            TextLinePolicy(2, 3, maxCommentLength)
                    )

                    hint = getScreenString(dialogHintRes)
                    // A missing comment argument starts the field empty rather than failing.
                    text = getComment(arguments).orEmpty()
                    // Puts the cursor after the prefilled text so typing appends to it.
                    editText.setSelection(editText.text.length)
                    editText.setSingleLine(false)

                    // RxBinding's textChanges emits the current text on subscribe, so the counter,
                    // Done state and list visibility are set for the prefilled comment straight
                    // away.
                    this.editText.textChanges()
                            .subscribe { text -> onCommentChanged(text) }

                    commentGetter = {
                        editText.text.toString()
                    }
                }

        cellView.mainBlock = editText

        // After 500 ms the cell is looked up again through the fragment's view with null-safe
        // calls, so nothing happens if the view is gone by then; otherwise the field gets focus
        // and the keyboard opens.
        view.postDelayed({
            this@OrderCommentForDriverFragment.view
                    ?.findViewById<TripleModuleCellView>(ViewIds.tmOrderDriverComment)
                    ?.asEditTextCell()
                    ?.let {
                        it.editText?.focusEditText(withKeyboard = true)
                    }
        }, 500L)
    }

    fun closeScreen() {
        // The keyboard is hidden before the back press, while the view can still be reached.
        view?.hideKeyboard()
        activity?.onBackPressed()
    }

    /**
     * Closes comment selection screen and pass result to underlying fragment.
     */
    @Suppress("unused")
    private fun onDoneClicked(view: View) {
        // The host activity must implement CommentListener, or this cast throws. The result is
        // delivered before the screen closes.
        val listener = activity as CommentListener
        listener.onCommentResult(commentGetter())
        closeScreen()
    }

    private fun showComment(comment: String) {
        with(requireView().findViewById<View>(ViewIds.tmOrderDriverComment).asEditTextCell()) {
            // The chosen suggestion replaces the whole field text after passing through
            // replaceText with "..." and a space, and the cursor moves to the end.
            text = comment.replaceText("...", " ")
            editText.setSelection(text.length)
        }

        requireView()
                .findViewById<View>(ViewIds.rvOrderCommentHints)
                .hideWithAlpha(true, View.GONE)
    }

    /**
     * Listens to changes in the comment EditText field. When text is typed,
     * hints hide; when all text is removed, hints appear.
     */
    private fun onCommentChanged(text: CharSequence) {
        // All three updates read the same text, so they stay consistent with each other for every
        // change.
        updateDoneButton(text)
        updateCharCounter(text)
        updateHintsVisibility(text)
    }

    private fun updateDoneButton(text: CharSequence) {
        // A non-null comment argument keeps Done enabled even for blank text. Without one, input
        // such as "  " disables it.
        requireView().findViewById<Button>(ViewIds.btDone)
                .isEnabled = getComment(arguments) != null || !text.isBlank()
    }

    private fun updateHintsVisibility(text: CharSequence) {
        // Outside mode 2 the list was never loaded, so its visibility is left alone.
        if (!isCommentEnabled) return

        view
                ?.findViewById<RecyclerView>(ViewIds.rvOrderCommentHints)
                ?.run {
                    // This checks for empty rather than blank: a single space already hides the
                    // list, and it returns only when the field is fully cleared.
                    if (text.isEmpty()) {
                        showWithAlpha(true)
                    } else {
                        hideWithAlpha(true, View.GONE)
                    }
                }
    }

    private fun updateCharCounter(text: CharSequence) {
        // Example: with the 120 limit and 112 typed characters, 8 is shown, in red because 8 ≤ 10.
        val charsLeft = maxCommentLength - text.length
        requireView()
                .findViewById<TextView>(ViewIds.tvCharsLeft)
                .run {
                    this.text = charsLeft.toString()

                    setTextColor(if (charsLeft <= 10) {
                        requiredContext.getColorCompat(R.color.red)
                    } else {
                        requiredContext.getColorCompat(R.color.uk_subtitle)
                    })
                }
    }

    /**
     * Callback method, which is triggered by the presenter, when new hints
     * are loaded.
     */
    override fun updateSelectedIds(selectedItems: List<Int>) {
        // The presenter supplies string resource ids, which are turned into localized text before
        // they replace the adapter's items.
        adapter.resetItems(selectedItems.map { requiredContext.getLocalizedString(it) })
    }

    override fun createPresenter() = presenter

    override fun createView() = this

    /**
     * Modes 1, 2 and 3 each choose their own hint text, and any other mode gets custom_empty.
     */
    private val dialogHintRes: Int
        get() = when (orderType) {
            1 -> R.string.orders_tell_about_trip
            2 -> R.string.orders_drivers_note
            3 -> R.string.fav_addresses_addnew_how_to_drive
            else -> R.string.custom_empty
        }

    private val maxCommentLength: Int
        get() = if (isSpecialOrder) 400 else 120

    private val isSpecialOrder: Boolean
        get() = orderType == 2

    private val isCommentEnabled: Boolean
        get() = isSpecialOrder

    /**
     * Throws if the arguments are missing or carry no mode, so the fragment must be created
     * through the companion factories.
     */
    private val orderType: Int
        get() = Factory.getOrderTypeOrNull(arguments)!!

    companion object Factory {

        /**
         * Stores both the comment and the caller's mode in a new arguments bundle.
         */
        fun newInstance(comment: String, orderType: Int): OrderCommentForDriverFragment = OrderCommentForDriverFragment().apply {
            arguments = Bundle().putComment(comment).run {
                this.putCommentMode(orderType)
            }
        }

        /**
         * Fixes the mode at 2, which enables suggestions and the 400-character limit.
         */
        fun newDriverCommentInstance(comment: String): OrderCommentForDriverFragment = OrderCommentForDriverFragment().apply {
            arguments = Bundle().putComment(comment).run {
                this@run.putCommentMode(2)
            }
        }

        /**
         * Null-safe readers, so a fragment with no arguments gives null instead of failing.
         */
        fun getComment(arguments: Bundle?): String? {
            return if (arguments == null) null else arguments.getComment()
        }

        fun getOrderTypeOrNull(arguments: Bundle?): Int? {
            return if (arguments == null) null else arguments.getCommentMode()
        }
    }
}
