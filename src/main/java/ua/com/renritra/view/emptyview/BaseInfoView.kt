/*
 * Abstract info screen built on the info_view layout. When the layout is inflated, it fills the
 * optional top and bottom stubs with the layouts its subclass picks. It then creates a fullscreen
 * or embedded description view, depending on screenMode, and adds it to the description container.
 * Setting infoModel binds a WizardItem's image and text resource ids to that description view, or
 * clears it when the value is null. Because descriptionView is lateinit, infoModel and the style,
 * alignment and background setters work only after onLayoutInflated; before that they throw
 * UninitializedPropertyAccessException.
 */
package ua.com.renritra.view.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import callback.api.BaseLayoutView
import description.DescriptionView
import description.EmbeddedDescriptionView
import description.FullscreenDescriptionView
import app.ui.ext.hide
import app.ui.ext.show
import app.order.ui.WizardItem
import app.di.ViewIds
import ua.com.renritra.R

abstract class BaseInfoView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseLayoutView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    lateinit var descriptionView: DescriptionView

    var infoModel: WizardItem? = null
        set(value) {
            field = value
            applyInfoModel(value)
        }

    /**
     * The JVM name differs because the property setter already compiles to
     * setInfoModel(WizardItem) with the same signature.
     */
    @JvmName("putInfoModel") fun setInfoModel(model: WizardItem?) { infoModel = model }

    /**
     * The three text views are blanked and hidden through bindText. The picture view only loses
     * its bitmap and keeps its current visibility.
     */
    private fun resetDescription() {
        descriptionView.pictureView.setImageBitmap(null)
        descriptionView.messageTextView.bindText(null)
        descriptionView.titleTextView.bindText(null)
        descriptionView.descriptionTextView.bindText(null)
    }

    /**
     * A null resource leaves the stub uninflated. Inflating replaces the stub in the tree, so each
     * stub can be filled only once.
     */
    private fun inflateStub(layoutRes: Int?, stub: ViewStub) {
        layoutRes?.apply {
            stub.layoutResource = this
            stub.inflate()
        }
    }

    /**
     * Each field is optional on its own. For example, a model with only titleId set shows the
     * title and hides the picture, message and description.
     */
    private fun bindInfoModel(model: WizardItem) {
        descriptionView.pictureView.bindImage(model.imageId)
        descriptionView.messageTextView.bindText(model.messageId)
        descriptionView.titleTextView.bindText(model.titleId)
        descriptionView.descriptionTextView.bindText(model.descriptionId)
    }

    private fun ImageView.bindImage(image: Int?) {
        if (image == null) {
            hide()
        } else {
            setImageResource(image)
            show()
        }
    }

    private fun TextView.bindText(text: Int?) {
        if (text == null) {
            this.text = null
            hide()
        } else {
            setText(text)
            show()
        }
    }

    private fun applyInfoModel(model: WizardItem?) {
        if (model != null) bindInfoModel(model) else resetDescription()
    }

    override fun onLayoutInflated() {
        super.onLayoutInflated()
        topLayoutRes.let { inflateStub(it, findViewById<ViewStub>(ViewIds.vsTop)) }
        bottomLayoutRes.let { inflateStub(it, findViewById<ViewStub>(ViewIds.vsBottom)) }
        // The when covers both ScreenMode values, so a new enum constant would have to be added
        // here.
        descriptionView = when (screenMode) {
            ScreenMode.FULLSCREEN -> FullscreenDescriptionView(context)
            ScreenMode.EMBEDDED -> EmbeddedDescriptionView(context)
        }
        findViewById<FrameLayout>(ViewIds.flDescriptionContainer).addView(descriptionView as View)
    }

    fun setContentAlignment(alignment: String) {
        descriptionView.setTextContentAlignment(alignment)
    }

    /**
     * The value is forwarded to the description view instead of painting this view, and it is
     * passed on as a color resource id, not a color int.
     */
    override fun setBackgroundColor(@ColorRes colorRes: Int) {
        (descriptionView as BaseLayoutView).setBackgroundColor(colorRes)
    }

    fun setContentDescriptionStyle(style: DescriptionView.DescriptionContentStyle) {
        descriptionView.setContentStyle(style)
    }

    /**
     * Marked final so subclasses keep the layout that holds vsTop, vsBottom and
     * flDescriptionContainer.
     */
    final override fun getLayoutResId(): Int = R.layout.info_view

    abstract val screenMode: ScreenMode

    abstract val topLayoutRes: Int?

    abstract val bottomLayoutRes: Int?

    enum class ScreenMode {
        FULLSCREEN, EMBEDDED
    }
}
