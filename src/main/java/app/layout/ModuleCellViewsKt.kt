/*
 * Finds and builds the module cells used across screens. Lookup helpers fetch a cell by id and
 * force it to TripleModuleCellView or TwinBlockCellView. The as... extensions cast a cell's left,
 * main or right block to the concrete block class a screen placed there, and the set... builders
 * replace those blocks with new views and set divider, background and clickability. Builders and
 * accessors depend on call order: a builder must install a block of the expected class before the
 * matching accessor is used, or the cast throws ClassCastException. Each builder creates fresh
 * block views from the cell's context, so state set on earlier blocks, such as a switch listener,
 * is not carried over.
 */
package app.layout

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.GravityInt
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.cell.SwitchCell
import app.di2.ColorResources
import app.resources.DimenIds as DimenResources
import app.di.ViewIds
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.ColorStateHelper
import app.ui.ext.getColorCompat
import app.ui.ext.getDimenPixelSize
import app.ui.ext.setBackgroundColorRes
import editcell.EditTextCellView2
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinBlockCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinModuleBigIconCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.base.uicomponents.views.modulecell.imageblocks.IconCellBlockFirst
import ua.com.renritra.base.uicomponents.views.modulecell.otherblocks.PriceCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.IconTextBlockView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.MinWidthTextCellView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.SimpleTextCellView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.StatusTextBlockView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.TextBlockView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

/**
 * The non-null assertion turns a missing id into a NullPointerException here, and the cast below
 * throws ClassCastException if the id belongs to another view class; callers get a typed cell or a
 * crash, never null.
 */
fun findTripleModuleCell(root: View, @IdRes id: Int): TripleModuleCellView {
    val view = root.findViewById<View>(id)!!

    return view as TripleModuleCellView
}

/**
 * Same contract as findTripleModuleCell, for twin-block rows: a missing id or a view of another
 * class fails at once instead of returning null.
 */
fun findTwinBlockCell(root: View, @IdRes id: Int): TwinBlockCellView {
    val view = root.findViewById<View>(id)!!

    return view as TwinBlockCellView
}

/**
 * Casts root itself, not a child, to TwinModuleBigIconCellView and returns its ViewIds.content
 * child; both the cast and the !! throw when root is another kind of view or lacks that child.
 */
fun findBigIconContentView(root: View) =
        (root as TwinModuleBigIconCellView).findViewById<View>(ViewIds.content)!!

/**
 * The accessors below do two unchecked casts: the receiver must be the named cell class, and the
 * block slot must currently hold that exact block class, as set by a builder in this file or by
 * the layout.
 */
fun View.asSearchEditTextCell(): EditTextCellView2 {
    return (this as TripleModuleCellView).mainBlock as EditTextCellView2
}

fun View.asTwinLeftTextCell(): TextCellView {
    return (this as TwinBlockCellView).leftBlock as TextCellView
}

fun View.asTwinRightTextCell(): TextCellView {
    return (this as TwinBlockCellView).rightBlock as TextCellView
}

fun View.asMainTextCell(): TextCellView {
    return (this as TripleModuleCellView).mainBlock as TextCellView
}

fun View.asCaptionTextCell(): CaptionTextCellView {
    return (this as TripleModuleCellView).mainBlock as CaptionTextCellView
}

fun View.asDescriptionTextCell(): DescriptionTextCellView {
    return (this as TripleModuleCellView).mainBlock as DescriptionTextCellView
}

fun View.asRightLicenseCell(): SimpleTextCellView {
    return (this as TripleModuleCellView).rightBlock as SimpleTextCellView
}

fun View.asRightOrderStatusCell(): StatusTextBlockView {
    return (this as TripleModuleCellView).rightBlock as StatusTextBlockView
}

fun View.asRightButtonCell(): ButtonCellView {
    return (this as TripleModuleCellView).rightBlock as ButtonCellView
}

/**
 * Matches the SwitchCell installed by setDescriptionWithSwitch, setSwitchWithCallback or
 * uiSetSwitchWithCaption; a cell whose right block was never set also fails the cast.
 */
fun View.asRightToggleButtonCell(): SwitchCell {
    return (this as TripleModuleCellView).rightBlock as SwitchCell
}

/**
 * Pairs with setTwinThinTexts and setTwinBlockText, which put a TextBlockView into both slots of
 * the twin cell.
 */
fun View.asTwinRightThinTextCell(): TextBlockView {
    return (this as TwinBlockCellView).rightBlock as TextBlockView
}

fun View.asLeftIconBlock(): IconCellBlock {
    return (this as TripleModuleCellView).leftBlock as IconCellBlock
}

fun View.asLeftIcon(): IconCellBlock {
    return (this as TripleModuleCellView).leftBlock as IconCellBlock
}

fun View.asLeftOrderPriceCell(): PriceCellView {
    return (this as TripleModuleCellView).leftBlock as PriceCellView
}

fun View.asLeftOrderPriceBlock(): IconTextBlockView {
    return (this as TripleModuleCellView).leftBlock as IconTextBlockView
}

fun View.asRightIconBlock(): IconCellBlock {
    return (this as TripleModuleCellView).rightBlock as IconCellBlock
}

fun View.asRightTextCell(): TextCellView {
    return (this as TripleModuleCellView).rightBlock as TextCellView
}

fun View.asEditTextCell(): EditTextCellView {
    return (this as TripleModuleCellView).mainBlock as EditTextCellView
}

/**
 * Matches the MinWidthTextCellView that setBalanceAndDebt installs as the balance row's right
 * block.
 */
fun View.asRightDisplayCell(): MinWidthTextCellView {
    return (this as TripleModuleCellView).rightBlock as MinWidthTextCellView
}

/**
 * Looks up ViewIds.space inside the twin cell; setTwinThinTexts paints it and setTwinBlockTexts
 * makes it non-clickable.
 */
fun View.getSpaceView() = (this as TwinBlockCellView).findViewById<View>(ViewIds.space)!!

/**
 * Content child that builders paint or make non-clickable when the root itself should not be
 * changed.
 */
fun View.getContentView() = (this as TripleModuleCellView).findViewById<View>(ViewIds.content)!!

/**
 * Property form of getContentView; its getter would otherwise compile to getContentView(View) on
 * the JVM and clash with the function above, hence the explicit name contentViewOf.
 */
val View.contentView: View
    @JvmName("contentViewOf") get() = getContentView()

fun setBalanceAndDebt(tmBalance: TripleModuleCellView,
                      balanceHeader: String,
                      balanceDescription: String,
                      tmDebt: TripleModuleCellView,
                      debtDescription: String,
                      debtButton: String
) {
    // Balance row: no icon, a non-clickable content area, title plus description in the main slot
    // and an empty MinWidthTextCellView on the right, to be filled later through
    // asRightDisplayCell.
    tmBalance.leftBlockVisibility = View.GONE
    tmBalance.getContentView().isClickable = false
    tmBalance.mainBlock = DescriptionTextCellView(tmBalance.context).apply {
        setMainText(balanceHeader)
        setDescriptionText(balanceDescription)
    }
    tmBalance.rightBlock = MinWidthTextCellView(tmBalance.context)
    tmBalance.setBackgroundColorRes(ColorResources.cellBackground)

    // The debt row mirrors the balance row, but it has no main text and its right block is a
    // ButtonCellView labelled debtButton; click handling must be attached by the caller through
    // asRightButtonCell.
    tmDebt.leftBlockVisibility = View.GONE
    tmDebt.getContentView().isClickable = false
    tmDebt.mainBlock = DescriptionTextCellView(tmDebt.context).apply {
        setDescriptionText(debtDescription)
    }
    tmDebt.rightBlock = ButtonCellView(tmDebt.context, debtButton)
    tmDebt.setBackgroundColorRes(ColorResources.cellBackground)
}

fun TripleModuleCellView.setDescriptionWithSwitch(mainText: String? = null,
                                                  descriptionText: String? = null,
                                                  @ColorRes descriptionColor: Int = ColorResources.captionText,
                                                  dividerVisible: Boolean = true,
                                                  checked: Boolean = false) {
    dividerVisibility = if (dividerVisible) View.VISIBLE else View.GONE
    // The switch starts in the given state with no listener; changes are seen only if the caller
    // attaches one later through asRightToggleButtonCell.
    rightBlock = SwitchCell(context).apply {
        setChecked(checked)
    }

    mainBlock = DescriptionTextCellView(context).apply {
        // Both title and description are capped at one line each, so long text does not make the
        // row taller.
        setTextLinePolicy(TextLinePolicy(maxLines = 1))
        setDescriptionLinePolicy(TextLinePolicy(maxLines = 1))
        // Null texts skip their setters and leave the new block's defaults, while descriptionColor
        // is applied either way.
        mainText?.let { setMainText(it) }
        descriptionText?.let { setDescriptionText(it) }
        setDescriptionTextColor(descriptionColor)
    }
    // Only the content child is painted here, not the cell root.
    getContentView().setBackgroundColorRes(ColorResources.cellBackground)
}

fun TripleModuleCellView.setSwitchWithCallback(mainText: String? = null,
                                               dividerVisible: Boolean = true,
                                               checked: Boolean = false,
                                               highlighted: Boolean = false,
                                               isChecked: (Boolean) -> Unit) {
    dividerVisibility = if (dividerVisible) View.VISIBLE else View.GONE
    rightBlock = SwitchCell(context).apply {
        setChecked(checked)
    }

    mainBlock = TextCellView(context).apply {
        setTextLinePolicy(TextLinePolicy(maxLines = 1))
        // The highlighted flag picks the colour through setTextWithColor; a null title leaves the
        // text unset.
        mainText?.let { setTextWithColor(it, highlighted) }
    }
    // The listener is attached after setChecked ran, so the initial state does not fire isChecked;
    // the cast works because rightBlock was made a SwitchCell just above, and the callback
    // receives only the new checked state.
    asRightToggleButtonCell().setOnCheckChangeListener { _, checked -> isChecked(checked) }

    getContentView().setBackgroundColorRes(ColorResources.cellBackground)
}

/**
 * resetBlockWeights runs inside each block's apply, so weights are reset before every block is
 * attached; with useLeftWeight, setRightContainerSmall is applied once, after the second reset.
 */
fun TwinBlockCellView.setTwinThinTexts(mainText: String? = null,
                                       rightText: String? = null,
                                       dividerVisible: Boolean = false,
                                       @GravityInt rightGravity: Int = Gravity.END or Gravity.CENTER_VERTICAL,
                                       useLeftWeight: Boolean = false) {
    dividerVisibility = if (dividerVisible) View.VISIBLE else View.GONE
    leftBlock = TextBlockView(context).apply {
        // The text is assigned only for a non-null value, so null leaves the block's default text.
        mainText?.let { text = it }
        this@setTwinThinTexts.resetBlockWeights()
    }
    rightBlock = TextBlockView(context).apply {
        rightText?.let { text = it }
        // The default rightGravity, END or CENTER_VERTICAL, pins the right text to the trailing
        // edge and centres it vertically.
        setTextGravity(rightGravity)
        this@setTwinThinTexts.resetBlockWeights()
        if (useLeftWeight) {
            this@setTwinThinTexts.setRightContainerSmall()
        }
    }
    // The background colour goes on the space view only, not on the cell root.
    getSpaceView().setBackgroundColorRes(ColorResources.cellBackground)
}

/**
 * A label on the left and a thin right block aligned by gravity, filled later through
 * asTwinRightThinTextCell; the callers ask only for thin blocks.
 */
fun TwinBlockCellView.setTwinBlockText(text: String, @GravityInt gravity: Int, isThin: Boolean) =
    setTwinThinTexts(mainText = text, rightGravity = gravity)

fun TripleModuleCellView.setIconAndCaption(@DrawableRes iconRes: Int = 0,
                                           mainText: String? = null,
                                           captionText: String? = null,
                                           dividerVisible: Boolean = true,
                                           backgroundOnRoot: Boolean = true,
                                           firstIconBlock: Boolean = false,
                                           iconOnLeft: Boolean = true,
                                           dividerType: ContentLayout = ContentLayout.MAIN_CONTENT) {
    // The divider layout is chosen before visibility is set; any other ContentLayout value leaves
    // the current divider layout as it is.
    when (dividerType) {
        ContentLayout.FULL -> setDividerFullBottom()
        ContentLayout.MAIN_CONTENT -> setDividerByMainContent()
        ContentLayout.FULL_CONTENT -> setFullContentDivider()
        else -> {}
    }

    dividerVisibility = if (dividerVisible) View.VISIBLE else View.GONE
    // An iconRes of 0 means no icon: neither slot is touched, so an icon block installed earlier
    // stays in place.
    if (iconRes != 0) {
        val cell = if (firstIconBlock) {
            IconCellBlockFirst(context).apply { setCellIconResource(iconRes) }
        } else {
            IconCellBlock(context).apply { setCellIconResource(iconRes) }
        }
        if (iconOnLeft) {
            leftBlock = cell
        } else {
            rightBlock = cell
        }
    }
    mainBlock = TextCellView(context).apply {
        // mainText wins over captionText. With both given, only mainText is shown, unhighlighted;
        // with only captionText it is shown highlighted; with neither the block stays empty. For
        // example, title = null and subtitle = "Add" from setupTripleModuleCell shows "Add" with
        // highlighted = true.
        when {
            mainText != null -> setTextWithColor(mainText, false)
            captionText != null -> setTextWithColor(captionText, true)
        }
    }
    // backgroundOnRoot true paints the whole cell; false paints only the content child, so the
    // root keeps its own background around it.
    if (backgroundOnRoot) {
        setBackgroundColorRes(ColorResources.cellBackground)
    } else {
        getContentView().setBackgroundColorRes(ColorResources.cellBackground)
    }
}

fun TripleModuleCellView.setIconWithDescription(@DrawableRes iconRes: Int = 0,
                                                mainText: String? = null,
                                                captionText: String? = null,
                                                dividerVisible: Boolean = false,
                                                @ColorRes captionColor: Int = ColorResources.captionText,
                                                mainTextVisible: Boolean = true,
                                                captionMaxLines: Int = 3,
                                                dividerType: ContentLayout = ContentLayout.FULL_CONTENT,
                                                clickable: Boolean = false) {
    // Same divider selection as setIconAndCaption, but here the default is FULL_CONTENT and the
    // divider is hidden by default.
    when (dividerType) {
        ContentLayout.FULL -> setDividerFullBottom()
        ContentLayout.MAIN_CONTENT -> setDividerByMainContent()
        ContentLayout.FULL_CONTENT -> setFullContentDivider()
        else -> {}
    }

    dividerVisibility = if (dividerVisible) View.VISIBLE else View.GONE
    if (iconRes != 0) {
        leftBlock = IconCellBlock(context).apply {
            setCellIconResource(iconRes)
        }
    }
    mainBlock = DescriptionTextCellView(context).apply {
        setTextLinePolicy(TextLinePolicy(maxLines = 1))
        // captionMaxLines defaults to 3, so the description may wrap to three lines while the
        // title stays on one.
        setDescriptionLinePolicy(TextLinePolicy(maxLines = captionMaxLines))
        mainText?.let { setMainText(it) }
        // Hiding the title sets GONE on the inner ViewIds.mainText TextView rather than skipping
        // it; if that id is absent, the platform-typed result is null and this line throws.
        findViewById<TextView>(ViewIds.mainText).visibility =
                if (mainTextVisible) View.VISIBLE else View.GONE
        captionText?.let { setDescriptionText(it) }
        setDescriptionTextColor(captionColor)
    }
    // Unlike setIconWithCaptionText, this paints the root, and clickable is applied last to the
    // content child, defaulting to false.
    setBackgroundColorRes(ColorResources.cellBackground)
    getContentView().isClickable = clickable
}

fun TripleModuleCellView.setIconWithCaptionText(@DrawableRes iconRes: Int = 0,
                                                mainText: String? = null,
                                                captionText: String? = null,
                                                dividerVisible: Boolean = false,
                                                @ColorRes captionColor: Int = ColorResources.captionText,
                                                mainTextVisible: Boolean = true,
                                                captionMaxLines: Int = 3) {
    dividerVisibility = if (dividerVisible) View.VISIBLE else View.GONE
    if (iconRes != 0) {
        leftBlock = IconCellBlock(context).apply {
            setCellIconResource(iconRes)
        }
    }

    mainBlock = CaptionTextCellView(context).apply {
        textLinePolicy = TextLinePolicy(maxLines = 1)
        captionLinePolicy = TextLinePolicy(maxLines = captionMaxLines)
        mainText?.let { setMainText(it) }
        findViewById<TextView>(ViewIds.mainText).visibility =
                if (mainTextVisible) View.VISIBLE else View.GONE
        captionText?.let { setCaptionText(it) }
        setCaptionTextColor(captionColor)
    }
    // The background goes on the content child only, leaving the root unchanged.
    getContentView().setBackgroundColorRes(ColorResources.cellBackground)
}

fun TripleModuleCellView.uiSetIconAndText(showIcon: Boolean, text: String, @DrawableRes icon: Int) {
    // showIcon only toggles visibility; the icon block is still created and attached either way.
    when {
        showIcon -> leftBlockVisibility = View.VISIBLE
        else -> leftBlockVisibility = View.GONE
    }
    leftBlock = IconCellBlock(context, icon)
    mainBlock = TextCellView(context, textLinePolicy = TextLinePolicy(maxLines = 1)).apply {
        setText(text)
    }
    // The root is made transparent instead of cellBackground, so whatever is behind the cell shows
    // through.
    setBackgroundColorRes(android.R.color.transparent)
}

fun TripleModuleCellView.uiSetSwitchWithCaption(mainText: String? = null,
                                                captionText: String? = null,
                                                @ColorRes captionColor: Int = ColorResources.captionText,
                                                dividerVisible: Boolean = true,
                                                checked: Boolean = false,
                                                mainTextVisible: Boolean = true,
                                                captionMaxLines: Int = 3) {
    dividerVisibility = if (dividerVisible) View.VISIBLE else View.GONE
    // Same switch setup as setDescriptionWithSwitch with no listener, but the main block is a
    // CaptionTextCellView, so asCaptionTextCell is the matching accessor.
    rightBlock = SwitchCell(context).apply {
        setChecked(checked)
    }

    mainBlock = CaptionTextCellView(context).apply {
        textLinePolicy = TextLinePolicy(maxLines = 1)
        captionLinePolicy = TextLinePolicy(maxLines = captionMaxLines)
        mainText?.let { setMainText(it) }
        findViewById<TextView>(ViewIds.mainText).visibility =
                if (mainTextVisible) View.VISIBLE else View.GONE
        captionText?.let { setCaptionText(it) }
        setCaptionTextColor(captionColor)
    }
    getContentView().setBackgroundColorRes(ColorResources.cellBackground)
}

/**
 * Weights are reset first and setRightContainerSmall is called last, once both blocks are attached. A
 * null text leaves the left TextView empty, and the right block never gets any text here.
 */
fun TwinBlockCellView.setTwinBlockTexts(@StringRes text: Int? = null) {
    resetBlockWeights()
    hideDivider()
    getSpaceView().isClickable = false

    leftBlock = TextCellView(context).apply {
        textView.maxLines = 1
        // text is a string resource id; TextView.setText(Int) resolves it, so a number that is not
        // a string resource throws Resources.NotFoundException.
        text?.let { textView.setText(text) }
    }
    rightBlock = TextCellView(context).apply {
        setTextGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        // Sets the gap in pixels between the right text and any compound drawable added to it
        // later, read from the dimension resource.
        textView.compoundDrawablePadding = context.getDimenPixelSize(DimenResources.compoundDrawablePadding)
    }
    setBackgroundColorRes(ColorResources.cellBackground)

    setRightContainerSmall()
}

/**
 * The colour comes from ColorStateHelper.colorRes keyed on the flag, the same lookup tintIcon
 * uses, so applyTextState keeps text and icon in step.
 */
fun TextCellView.setTextWithColor(string: String, highlighted: Boolean) {
    setText(string)
    setTextColorRes(ColorStateHelper.colorRes(highlighted))
}

fun TripleModuleCellView.applyTextState(text: String?, enabled: Boolean, choose: Boolean) {
    // Null or blank text returns early, so neither the text nor the icon tint changes; otherwise
    // mainBlock must be a TextCellView and leftBlock an IconCellBlock.
    if (text == null || text.isBlank()) return
    // Highlighted only when enabled and not chosen
    if (choose && enabled) {
        asMainTextCell().setTextWithColor(text, false)
        asLeftIconBlock().tintIcon(false)
    } else if (!choose && enabled) {
        asMainTextCell().setTextWithColor(text, true)
        asLeftIconBlock().tintIcon(true)
    } else {
        asMainTextCell().setTextWithColor(text, false)
        asLeftIconBlock().tintIcon(false)
    }
}

fun TripleModuleCellView.setButtonEnabled2(enabled: Boolean) {
    // A null right block does nothing, and a right block of any class other than
    // ButtonBlueCellView throws ClassCastException.
    rightBlock?.let { (it as ButtonBlueCellView).setButtonEnabled(enabled) }
}

fun IconCellBlock.tintIcon(enabled: Boolean) {
    // The colour filter takes a resolved colour int from getColorCompat, not the resource id
    // itself.
    imageView.setColorFilter(context.getColorCompat(ColorStateHelper.colorRes(enabled)))
}

/**
 * An icon row with a title, or with a caption when the title is null (the add-card row of
 * app.payments.list.PaymentsListFragment); centerVertically centres the content, showChevron adds
 * the small right arrow.
 */
fun setupTripleModuleCell(cell: TripleModuleCellView,
                          @DrawableRes iconRes: Int,
                          title: String? = null,
                          subtitle: String? = null,
                          centerVertically: Boolean = true,
                          showChevron: Boolean = false) {
    // Delegates with the remaining defaults: divider visible, MAIN_CONTENT layout, icon on the
    // left and background on the root.
    cell.setIconAndCaption(iconRes = iconRes, mainText = title, captionText = subtitle)
    if (centerVertically) {
        // Centring runs after setIconAndCaption has built the blocks.
        cell.centerContentVertically()
    }
    if (showChevron) {
        // The chevron takes the right slot, which setIconAndCaption leaves untouched while
        // iconOnLeft is true.
        cell.rightBlock = IconCellBlock(cell.context).apply { setCellIconResource(ua.com.renritra.R.drawable.ic_arrow_small_right) }
    }
}

/**
 * A row with an icon and one title line (app.support.SupportFragment's rows): arrow adds the small
 * right arrow, titleBold sets the title bold, separator shows the divider laid out by contentLayout.
 */
fun TripleModuleCellView.setTripleModuleCell(@DrawableRes iconRes: Int = 0,
                                             title: String? = null,
                                             titleBold: Boolean = false,
                                             arrow: Boolean = false,
                                             separator: Boolean = true,
                                             contentLayout: ContentLayout = ContentLayout.MAIN_CONTENT) {
    // The title is passed as mainText, so it is always shown unhighlighted, and captionText is
    // never used here.
    setIconAndCaption(iconRes = iconRes, mainText = title, dividerVisible = separator, dividerType = contentLayout)
    if (arrow) {
        rightBlock = IconCellBlock(context).apply { setCellIconResource(ua.com.renritra.R.drawable.ic_arrow_small_right) }
    }
    if (titleBold) {
        // Bold is applied after the text block exists, to the TextView found by ViewIds.mainText;
        // the ?. skips this step when that id is not found.
        findViewById<TextView>(ViewIds.mainText)?.setTypeface(null, android.graphics.Typeface.BOLD)
    }
}
