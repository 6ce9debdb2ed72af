/*
 * Builds a form cell around a SearchWithHintEditText, an icon and an error label, and exposes them
 * through delegate-backed properties. Each private field below pairs a delegate object with a view
 * found by id. The public properties forward to those delegates. setClickListener switches the
 * cell from editing mode to a tap target. setError and hideError change the error label's text and
 * visibility together.
 */
package ua.com.renritra.uicomponents.views.modulecell.edittextblocks.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.delegate.HintEditTextDelegate
import ua.com.renritra.uicomponents.views.delegate.TextDelegate
import ua.com.renritra.uicomponents.views.delegate.TextEnableColorStateDelegate
import ua.com.renritra.uicomponents.views.delegate.TextLinesPolicyTextViewDelegate
import ua.com.renritra.uicomponents.views.delegate.ViewVisibilityDelegate
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.AbsEditTextCellView

open class SearchEditTextCellView : AbsEditTextCellView {
    /**
     * Property initializers run after the superclass constructor, so these lookups need the cell
     * layout to be in place by then. The field is looked up separately for each delegate that
     * wraps it.
     */
    private val hintDelegate = HintEditTextDelegate(findViewById<SearchWithHintEditText>(R.id.etCellBlockEditText))
    private val textDelegate = TextDelegate(findViewById<SearchWithHintEditText>(R.id.etCellBlockEditText))
    private val textLinesPolicyDelegate = TextLinesPolicyTextViewDelegate(findViewById<SearchWithHintEditText>(R.id.etCellBlockEditText))
    private val iconVisibilityDelegate = ViewVisibilityDelegate(findViewById<ImageView>(R.id.ivCellBlockIcon))
    private val enableDelegate = TextEnableColorStateDelegate(findViewById<SearchWithHintEditText>(R.id.etCellBlockEditText))
    private val errorTextDelegate = TextDelegate(findViewById<TextView>(R.id.tvCellSimpleEditTextError))
    private val errorVisibilityDelegate = ViewVisibilityDelegate(findViewById<TextView>(R.id.tvCellSimpleEditTextError))

    /**
     * Each property hands its get and set calls to the matching delegate above; errorText and
     * errorVisibility stay private so that setError and hideError are the only way to change them.
     */
    var text by textDelegate
    var hint by hintDelegate
    var textLinesPolicy by textLinesPolicyDelegate
    var iconVisibility by iconVisibilityDelegate
    var enable by enableDelegate

    private var errorText by errorTextDelegate
    private var errorVisibility by errorVisibilityDelegate

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun getEditText(): SearchWithHintEditText {
        return findViewById(R.id.etCellBlockEditText)
    }

    override fun obtainLayoutResId(): Int {
        return R.layout.cell_block_edit_text_search
    }

    /**
     * A tap anywhere on the cell moves focus into the field. setClickListener later replaces this
     * listener, because a view keeps only one click listener.
     */
    override fun onViewInit() {
        setOnClickListener { findViewById<SearchWithHintEditText>(R.id.etCellBlockEditText).requestFocus() }
    }

    fun getIconImageView(): ImageView = findViewById(R.id.ivCellBlockIcon)

    override fun toString(): String {
        return StringBuilder("EditTextCellView - ")
                .append(super.toString())
                .toString()
    }

    fun setCellIconResource(@DrawableRes drawableResId: Int) {
        findViewById<ImageView>(R.id.ivCellBlockIcon).setImageResource(drawableResId)
    }

    /**
     * Makes the field unable to take focus, clicks or long clicks, and sends its touches on to the
     * cell's onTouchEvent. The cell's own listener then fires for taps on the field too. Returning
     * false leaves the event unconsumed by the field's listener.
     */
    fun setClickListener(onClickListener: OnClickListener) {
        findViewById<EditText>(R.id.etCellBlockEditText).apply {
            isFocusable = false
            // Touches on the field are forwarded to the cell itself
            setOnTouchListener { _, event -> this@SearchEditTextCellView.onTouchEvent(event); false }
            isClickable = false
            isLongClickable = false
        }
        setOnClickListener(onClickListener)
    }

    /**
     * The label is set and shown together. hideError clears the text and uses GONE, so the hidden
     * label takes up no layout space.
     */
    fun setError(string: String) {
        errorText = string
        errorVisibility = View.VISIBLE
    }

    fun hideError() {
        errorText = ""
        errorVisibility = View.GONE
    }
}
