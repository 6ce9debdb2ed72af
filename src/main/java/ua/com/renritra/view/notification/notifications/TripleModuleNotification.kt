/*
 * Builds the notification view for VisibleNotification, which receives the display duration.
 * generateView inflates the notification layout and fills its TripleModuleCellView with a text
 * block and an icon block; only when submitInfo is set does it inflate the action stub and store
 * its buttons. cancelButton and submitButton stay null until generateView has run with submitInfo,
 * and each such run replaces them with the buttons of the newest view.
 */
package ua.com.renritra.view.notification.notifications

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewStub
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconBigCellBlock
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.view.notification.VisibleNotification

@SuppressLint("InflateParams")
open class TripleModuleNotification(
  durationMillis: Long,
  @DrawableRes private val icon: Int,
  private val mainText: String,
  private val descriptionText: Spannable,
  private val submitInfo: SubmitInfo? = null,
  @ColorRes private val bgColor: Int = R.color.white
) : VisibleNotification(durationMillis) {

  /**
   * Wraps a plain String description, with no spans, so it fits the Spannable primary constructor.
   */
  constructor(
    durationMillis: Long,
    @DrawableRes icon: Int,
    mainText: String,
    descriptionText: String,
    submitInfo: SubmitInfo? = null,
    @ColorRes bgColor: Int = R.color.white
  ) : this(durationMillis, icon, mainText, SpannableString.valueOf(descriptionText), submitInfo, bgColor)

  var cancelButton: Button? = null
    private set
  var submitButton: Button? = null
    private set

  /**
   * The listener is set before inflate() so that it runs during inflation and can label the
   * buttons and publish them. A ViewStub inflates only once; that holds here because each
   * generateView call works on a freshly inflated layout.
   */
  private fun inflateActions(view: View, info: SubmitInfo): TripleModuleNotification {
    view.findViewById<ViewStub>(R.id.actions).apply {
      layoutResource = R.layout.notification_actions
      setOnInflateListener { _, inf ->
        inf.findViewById<Button>(R.id.btCancel).apply {
          text = info.cancelText
        }
        inf.findViewById<Button>(R.id.btSubmit).apply {
          text = info.submitText
        }
        submitButton = inf.findViewById(R.id.btSubmit)
        cancelButton = inf.findViewById(R.id.btCancel)
      }
      inflate()
    }
    return this
  }

  /**
   * Subclasses override this to supply a different left block, as TipsNotification does. It is
   * called from generateView, not from the constructor, so subclass fields are already set when it
   * runs.
   */
  protected open fun initIconView(context: Context): IconCellBlock {
    return IconBigCellBlock(context).apply {
      setCellIconResource(icon)
    }
  }

  override fun generateView(context: Context): View {
    return View.inflate(context, R.layout.notification, null).apply {
      bindMainBlock(this)
      submitInfo?.let { inflateActions(this, it) }
    }
  }

  private fun bindMainBlock(view: View) {
    val cellView = view.findViewById<TripleModuleCellView>(R.id.tmView)
    cellView.context.run {
      DescriptionTextCellView(this).apply {
        setMainText(this@TripleModuleNotification.mainText)
        setDescriptionText(this@TripleModuleNotification.descriptionText)
        setMainTextColor(R.color.graphite)
        setDescriptionTextColor(R.color.graphite)
        textLinePolicy = TextLinePolicy(1)
        descriptionLinePolicy = TextLinePolicy(3, 2)
      }.also(cellView::setMainBlock)
      initIconView(cellView.context).also(cellView::setLeftBlock)
    }
    // Hides the divider and stops the cell root from taking clicks; bgColor is a colour resource
    // id that is handed to setBGColor.
    cellView.dividerVisibility = View.GONE
    cellView.getCellRootView().isClickable = false
    cellView.setBGColor(bgColor)
  }
}
