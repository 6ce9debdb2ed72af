/*
 * Cell with one editable CopyPasteMonitoringEditText plus an icon, an error label and a progress
 * view, each reached by id. Properties such as hint, text, textLinesPolicy, iconVisibility and
 * enable forward to delegates bound to these child views at construction time. A tap on the cell
 * moves focus to the field, unless setClickListener turns the field into a tap-through target so
 * that the cell's own listener handles clicks. setError and hideError change the error text and
 * its visibility together.
 */
package ua.com.renritra.uicomponents.views.modulecell.edittextblocks

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import ua.com.renritra.base.uicomponents.views.custom.CopyPasteMonitoringEditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.delegate.HintEditTextDelegate
import ua.com.renritra.uicomponents.views.delegate.TextDelegate
import ua.com.renritra.uicomponents.views.delegate.TextEnableColorStateDelegate
import ua.com.renritra.uicomponents.views.delegate.TextLinesPolicyTextViewDelegate
import ua.com.renritra.uicomponents.views.delegate.ViewVisibilityDelegate
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy

/**
 * Cell view contains only single editable editText.
 *
 */
open class EditTextCellView : AbsEditTextCellView {

	val editText: CopyPasteMonitoringEditText
		get() = findViewById(R.id.etCellBlockEditText)

	val iconImageView: ImageView
		get() = findViewById(R.id.ivCellBlockIcon)

	/**
	 * Delegates are created in field initializers, so the child views must already exist when the
	 * constructor runs these lines.
	 */
	private val hintDelegate = HintEditTextDelegate(editText)

	private val textDelegate = TextDelegate(editText)

	@delegate:SuppressLint("SetTextI18n")
	private var errorText by TextDelegate(findViewById<TextView>(R.id.tvCellSimpleEditTextError))

	private var errorVisibility by ViewVisibilityDelegate(findViewById<TextView>(R.id.tvCellSimpleEditTextError))

	private var progressVisibility by ViewVisibilityDelegate(findViewById<View>(R.id.progress))

	var hint by hintDelegate

	var text by textDelegate

	/**
	 * Determines how much line will be in [editText] see more [TextLinePolicy].
	 */
	var textLinesPolicy by TextLinesPolicyTextViewDelegate(editText)

	var iconVisibility by ViewVisibilityDelegate(iconImageView)

	var enable by TextEnableColorStateDelegate(editText)

	/**
	 * The JvmName renames keep these Java-visible setters from clashing with the setters generated
	 * for the delegated properties of the same name.
	 */
	@JvmName("putHint") fun setHint(value: String) { hint = value }

	@JvmName("putTextLinesPolicy") fun setTextLinesPolicy(policy: TextLinePolicy) { textLinesPolicy = policy }

	@JvmName("putIconVisibility") fun setIconVisibility(visibility: Int) { iconVisibility = visibility }

	override fun obtainLayoutResId(): Int = R.layout.cell_block_edit_text

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr)

	override fun onViewInit() {
		setOnClickListener {
			editText.requestFocus()
		}
	}

	fun setCellIconResource(@DrawableRes drawableResId: Int) {
		iconImageView.setImageResource(drawableResId)
	}

	@SuppressLint("ClickableViewAccessibility")
	fun setClickListener(onClickListener: View.OnClickListener) {
		// Makes the field non-focusable and non-clickable, and its touch listener passes every
		// event to the cell's onTouchEvent and returns false, so the tap reaches the cell instead
		// of starting an edit.
		editText.apply {
			isFocusable = false
			setOnTouchListener { _, event ->
				this@EditTextCellView.onTouchEvent(event)
				false
			}
			isClickable = false
			isLongClickable = false
		}
		// Replaces the focus-on-tap listener set in onViewInit.
		setOnClickListener(onClickListener)
	}

	fun setError(string: String) {
		errorText = string
		errorVisibility = View.VISIBLE
	}

	fun setProgressVisible(isVisible: Boolean) {
		progressVisibility = if (isVisible) View.VISIBLE else View.GONE
	}

	fun hideError() {
		errorText = ""
		errorVisibility = View.GONE
	}

	override fun toString(): String = "EditTextCellView - ${super.toString()}"
}
