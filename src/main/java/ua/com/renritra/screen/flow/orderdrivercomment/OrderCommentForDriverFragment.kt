/*
 * A full-screen editor for a text comment whose title, hints and Done rule depend on a mode read
 * from the fragment arguments. The factories store the starting comment and the mode in the
 * arguments. onViewCreated wires up the close and Done buttons, the input cell and the hint list,
 * and onActivityCreated asks the presenter for hints only in driver-comment mode. Every text
 * change, including the first value emitted on subscription, runs onCommentChanged, which
 * refreshes the Done button, the symbol counter and the hint visibility. Done hands the typed text
 * to the hosting activity as a CommentListener and then closes the screen like a back press.
 */
package ua.com.renritra.screen.flow.orderdrivercomment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.android.synthetic.main.fragment_order_comment_for_driver.*
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.screen.base.AbsMvpFragment
import ua.com.renritra.screen.flow.createorder.contract.CommentListener
import ua.com.renritra.uicomponents.anim.hideWithAlpha
import ua.com.renritra.uicomponents.anim.showWithAlpha
import ua.com.renritra.uicomponents.util.cell.getEditTextCellView
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.prepareHintAfterSelected
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.util.bundle.comment
import ua.com.renritra.util.bundle.commentMode
import ua.com.renritra.util.bundle.setComment
import ua.com.renritra.util.bundle.setCommentMode

class OrderCommentForDriverFragment :
        AbsMvpFragment<OrderCommentForDriverContract.Presenter, OrderCommentForDriverContract.View>(R.layout.fragment_order_comment_for_driver),
        OrderCommentForDriverContract.View {

    companion object {
        const val MODE_RATE = 1
        const val MODE_ADD_DRIVER_COMMENT = 2
        const val MODE_ADD_FAV_COMMENT = 3

        /**
         * Same as getInstance with MODE_ADD_DRIVER_COMMENT, the only mode that loads hints.
         */
        fun getInstanceForDriverComment(comment: String): OrderCommentForDriverFragment = OrderCommentForDriverFragment().apply {
            arguments = Bundle().setComment(comment).setCommentMode(MODE_ADD_DRIVER_COMMENT)
        }

        fun getInstance(comment: String, @Mode mode: Int): OrderCommentForDriverFragment = OrderCommentForDriverFragment().apply {
            arguments = Bundle().setComment(comment).setCommentMode(mode)
        }

        fun getComment(args: Bundle?): String? = args?.comment
        @Mode
        fun getCommentMode(args: Bundle?): Int? = args?.commentMode
    }

    /**
     * Throws on access if the arguments hold no mode, so the fragment must be built through one of
     * the factories.
     */
    @Mode
    private val mode: Int
        get() = getCommentMode(arguments)!!

    private val isDriverCommentMode: Boolean
        get() = mode.let { it == MODE_ADD_DRIVER_COMMENT }

    private val presenter: OrderCommentForDriverPresenter by instance()

    /**
     * Assigned in setupCommentInput, which onViewCreated runs before the Done button can be
     * tapped; it reads the live text each time it is called.
     */
    private lateinit var commentGetter: () -> String

    @StringRes
    private fun getCommentTitleRes(): Int = when (mode) {
        MODE_RATE -> R.string.orders_tell_about_trip
        MODE_ADD_DRIVER_COMMENT -> R.string.orders_drivers_note
        MODE_ADD_FAV_COMMENT -> R.string.fav_addresses_addnew_how_to_drive
        else -> R.string.custom_empty
    }

    private fun updateSymbolsCount(text: CharSequence) {
        // Counts down from 120 characters. For example, 112 typed characters leave 8 and turn the
        // counter red, while 100 leave 20 in the subtitle colour.
        val counter: Int = 120 - text.length
        tvOrderDriverCommentSymbolsCount.apply {
            this.text = counter.toString()
            setTextColor(when {
                counter <= 10 -> forceContext.getColorByRes(R.color.red)
                else -> forceContext.getColorByRes(R.color.subtitle)
            })
        }
    }

    internal fun closeScreenByBackPressed() {
        // The keyboard is hidden while the view still exists, before the back press removes the
        // screen.
        view?.hideKeyboard()
        activity?.onBackPressed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so the adapter that setCommentHints fills is
        // already assigned when hints are requested.
        if (isDriverCommentMode) {
            presenter.getHintsList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ibClose.apply {
            setOnClickListener {
                closeScreenByBackPressed()
            }
        }

        btDone.apply {
            setOnClickListener {
                (activity as CommentListener).onCommentResult(commentGetter())
                closeScreenByBackPressed()
            }
            visible()
        }

        setupCommentInput(view)

        // The adapter field is lateinit, so a call to setCommentHints before this line would
        // throw.
        adapter = CommentHintsRVAdapter().apply {
            itemClickListener = object : ItemClickListener<String> {
                override fun onItemClick(item: String, position: Int, v: android.view.View) {
                    onHintSelected(item)
                }
            }
        }
        rvOrderCommentHints.apply {
            layoutManager = LinearLayoutManager(forceContext)
            adapter = this@OrderCommentForDriverFragment.adapter
            visibility = View.VISIBLE
            setScrollElevationDependency(llOrderCommentHeader)
        }
    }

    override fun setCommentHints(hints: List<Int>) {
        // Hints arrive as string resource ids and are turned into text before they reach the
        // adapter.
        adapter.updateItems(hints.map { forceContext.getStringL(it) })
    }

    private lateinit var adapter: CommentHintsRVAdapter
    private fun setupCommentInput(view: View) {
        tmOrderDriverComment.apply {
            hideDivider()
            leftBlock = IconCellBlock(forceContext, R.drawable.ic_comment_dark)
            mainBlock = EditTextCellView(forceContext).apply {
                textLinesPolicy = TextLinePolicy(2, 3, 120)
                hint = this@OrderCommentForDriverFragment.getStringL(getCommentTitleRes())
                // Starts from the comment in the arguments, or from empty text, and the cursor is
                // placed after it.
                text = getComment(arguments).orEmpty()
                editText.apply {
                    setSelection(text.length)
                    isSingleLine = false

                }
                // textChanges emits the current text right away, so the counter, the Done button
                // and the hint visibility are set once before any typing.
                RxTextView.textChanges(editText)
                        .subscribe { onCommentChanged(it) }
                commentGetter = { editText.text.toString() }
            }
        }
        // The lookups check for null because the view may be gone when this runs half a second
        // later.
        view.postDelayed({
            tmOrderDriverComment?.getEditTextCellView()?.editText?.startEdit(true)
        }, 500)
    }

    private fun updateDoneButton(text: CharSequence) {
        // With no comment in the arguments, blank text such as three spaces keeps Done disabled.
        // Once any comment was passed in, Done stays enabled even for blank text.
        val isEnabled: Boolean = when {
            getComment(arguments) == null -> text.isNotBlank()
            else -> true
        }
        btDone.apply { this.isEnabled = isEnabled }
    }

    private fun updateHintsVisibility(text: CharSequence) {
        // Hints are requested only in driver-comment mode, so other modes leave the list
        // visibility as onViewCreated set it.
        if (!isDriverCommentMode) return
        rvOrderCommentHints?.apply {
            // Uses isEmpty, not isBlank, so a single typed space already hides the hints.
            if (text.isEmpty()) {
                showWithAlpha(true)
            } else {
                hideWithAlpha(true, View.GONE)
            }
        }
    }

    override fun providePresenter(): OrderCommentForDriverPresenter = presenter

    override fun provideView(): OrderCommentForDriverFragment = this

    private fun onCommentChanged(text: CharSequence) {
        updateDoneButton(text)
        updateSymbolsCount(text)
        updateHintsVisibility(text)
    }

    private fun onHintSelected(hint: String) {
        tmOrderDriverComment.getEditTextCellView().apply {
            // Setting the text also fires textChanges, so onCommentChanged updates the counter and
            // the Done button for the chosen hint.
            text = hint.prepareHintAfterSelected("...", " ")

            editText.setSelection(text.length)
        }
        rvOrderCommentHints.apply {
            hideWithAlpha(true, View.GONE)
        }
    }


}
