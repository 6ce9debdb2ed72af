/*
 * Builds the view for a BaseNotification from resource ids, texts and an optional SubmitInfo.
 * createView inflates the popup layout, and bindViews applies the texts, colors and icons. When
 * submit info is present, a ViewStub is inflated, and its listener styles the buttons and stores
 * them in submitButton and cancelButton. Those properties therefore stay null until createView has
 * run with submit info.
 */
package app.ui.popup

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import notification2.BaseNotification
import ua.com.renritra.R

open class PopupView(
	duration: Long,
	priority: Priority,
	@DrawableRes private val iconRes: Int,
	@DrawableRes private val closeIconRes: Int,
	private val mainText: String,
	private val descriptionText: Spannable,
	private val maxLines: Int,
	private val submitInfo: SubmitInfo?,
	@ColorRes private val backgroundColor: Int,
	@ColorRes private val textColor: Int,
	@ColorRes private val submitTextColor: Int,
	@ColorRes private val cancelTextColor: Int,
	private val extras2: Bundle?

) : BaseNotification(duration, priority, extras2) {

	/**
	 * Set by bindViews to the bound icon view; subclasses read it through the overridable icon
	 * property.
	 */
	private var iconView: ImageView? = null
	protected open val icon: ImageView?
		get() = iconView
	var submitButton: Button? = null
		private set
	var cancelButton: Button? = null
		private set
	/**
	 * Returns the same bundle that was handed to BaseNotification.
	 */
	override val extras: Bundle?
		get() = extras2

	override fun createView(context: Context): View {

		val view = View.inflate(context, R.layout.view_popup, null) as View

		bindViews(view)

		if (submitInfo != null) {
			inflateButtonsStub(view, submitInfo)
		}

		return view
	}

	private fun bindViews(view: View) {

		view.findViewById<LinearLayout>(R.id.llContainer).also { layout ->
			layout.setBackgroundColor(ContextCompat.getColor(layout.context, backgroundColor))
		}

		view.findViewById<TextView>(R.id.tvMainText).also { textView ->
			textView.text = mainText
			textView.setTextColor(ContextCompat.getColor(textView.context, textColor))
		}

		view.findViewById<TextView>(R.id.tvDescription).also { textView ->
			textView.text = descriptionText
			// -1 means no limit, and other negative values also leave the default. Any
			// non-negative value caps the description: for example, 3 shows at most three lines.
			if (maxLines != -1 && maxLines >= 0) textView.maxLines = maxLines
			textView.setTextColor(ContextCompat.getColor(textView.context, textColor))
		}

		view.findViewById<ImageView>(R.id.ivIcon).also { imageView ->
			imageView.setImageResource(iconRes)
			iconView = imageView
		}

		view.findViewById<ImageView>(R.id.ivCloseIcon).also { imageView -> imageView.setImageResource(closeIconRes) }

		icon
	}

	private fun inflateButtonsStub(view: View, info: SubmitInfo): PopupView {

		val stub = view.findViewById<ViewStub>(R.id.vsButtons).apply {
			layoutResource = R.layout.view_popup_buttons
			// The listener is registered before inflate() so that it runs during inflation and
			// receives the inflated button layout.
			setOnInflateListener(ButtonsInflateListener(this, this@PopupView, info))
			inflate()
		}

		return this
	}

	private class ButtonsInflateListener(
		private val stub: ViewStub,
		private val popup: PopupView,
		private val info: SubmitInfo
	) : ViewStub.OnInflateListener {

		override fun onInflate(inflated: ViewStub, view: View) {

			val cancelButton = view.findViewById<Button>(R.id.btCancel)
			val submitButton = view.findViewById<Button>(R.id.btSubmit)

			// A null cancelText hides the cancel button, though its text is still assigned.
			cancelButton.visibility = if (info.cancelText != null) View.VISIBLE else View.GONE
			cancelButton.setTextColor(ContextCompat.getColor(stub.context, popup.cancelTextColor))
			submitButton.setTextColor(ContextCompat.getColor(stub.context, popup.submitTextColor))
			cancelButton.text = info.cancelText
			submitButton.text = info.submitText
			// These are the only assignments of the popup's publicly readable button properties.
			popup.submitButton = submitButton
			popup.cancelButton = cancelButton
		}
	}
}
