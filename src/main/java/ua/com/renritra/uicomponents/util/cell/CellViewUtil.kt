/*
 * Helpers that build modular list cells and read their parts back. Each getter casts a plain View
 * to a TripleModuleCellView, TwinBlockCellView, QuaternionModuleCellView or
 * TwinModuleBigIconCellView, then casts one of its slots (left, main, right, rightStart) to a
 * given block type, so it throws if the cell holds another block. The init functions fill those
 * slots with new block views, set divider style and visibility, and paint a background, so they
 * must run before the getters that read the same slots. setText and setColorIsHint pass a hint
 * flag through getColorForHint, so text colour and icon tint follow the same rule.
 */
package ua.com.renritra.uicomponents.util.cell

import android.view.Gravity
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.view.getColorForHint
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.IconRoundButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ToggleButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.QuaternionModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinBlockCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinModuleBigIconCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.DisplayNumberEditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconBigCellBlock
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.LargeIconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.otherblocks.OrderPriceCellView
import ua.com.renritra.uicomponents.views.modulecell.otherblocks.AlnoLioCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DisplayCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.LicenseCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.ThinTextCellView

/**
 * The safe call does nothing when no right block is set, but a right block of any type other than
 * ButtonBlueCellView makes the cast throw.
 */
fun TripleModuleCellView.enableButton(enable: Boolean) {
    rightBlock?.let { (it as ButtonBlueCellView).buttonEnabled = enable }
}

/**
 * Both casts are unchecked: the view must be a TripleModuleCellView whose mainBlock was set to a
 * CaptionTextCellView, as initCaptionView does, or the call throws.
 */
fun View.getCaptionTextCellView(): CaptionTextCellView =
    (this as TripleModuleCellView).mainBlock as CaptionTextCellView

/**
 * Returns the inner layout found by id, not the cell itself; the !! turns a missing id into a
 * NullPointerException.
 */
fun View.getCellRootView(): View = (this as TripleModuleCellView).findViewById<View>(R.id.rlBaseModuleCell)!!

fun View.getDescriptionTextCellView(): DescriptionTextCellView =
    (this as TripleModuleCellView).mainBlock as DescriptionTextCellView

fun View.getDisplayNumberEditTextCellView(): DisplayNumberEditTextCellView =
    (this as TripleModuleCellView).mainBlock as DisplayNumberEditTextCellView

fun View.getEditTextCellView(): EditTextCellView =
    (this as TripleModuleCellView).mainBlock as EditTextCellView

fun View.getIconCellBlock(): IconCellBlock =
    (this as TripleModuleCellView).leftBlock as IconCellBlock

fun View.getIconRoundButtonCellView(): IconRoundButtonCellView =
    (this as TripleModuleCellView).rightBlock as IconRoundButtonCellView

fun View.getLargeIconCellBlock(): LargeIconCellBlock =
    (this as TripleModuleCellView).leftBlock as LargeIconCellBlock

fun View.getLeftButtonCellView(): ButtonCellView =
    (this as TripleModuleCellView).leftBlock as ButtonCellView

fun View.getLeftTextCellView(): TextCellView =
    (this as TripleModuleCellView).leftBlock as TextCellView

/**
 * Same idea as getLeftTextCellView, but it reads the left slot of a two-block cell.
 */
fun View.getLeftTwinTextCellView(): TextCellView =
    (this as TwinBlockCellView).leftBlock as TextCellView

fun View.getLicenseCellView(): LicenseCellView =
    (this as TripleModuleCellView).rightBlock as LicenseCellView

fun View.getNumberPhoneEditCellView(): NumberPhoneEditCellView =
    (this as TripleModuleCellView).mainBlock as NumberPhoneEditCellView

fun View.getOrderPriceCellView(): OrderPriceCellView =
    (this as TripleModuleCellView).leftBlock as OrderPriceCellView

fun View.getAlnoLioCellBlock(): AlnoLioCellBlock =
    (this as TripleModuleCellView).mainBlock as AlnoLioCellBlock

/**
 * Uses the same rlBaseModuleCell id as getCellRootView, but the view must be a
 * QuaternionModuleCellView.
 */
fun View.getQuaternionCellRootView(): View =
    (this as QuaternionModuleCellView).findViewById<View>(R.id.rlBaseModuleCell)!!

fun View.getRightButtonCellView(): ButtonCellView =
    (this as TripleModuleCellView).rightBlock as ButtonCellView

fun View.getRightDisplayTextCellView(): DisplayCellView =
    (this as TripleModuleCellView).rightBlock as DisplayCellView

/**
 * Quaternion cells have two right-hand slots; this one reads rightBlock, the outer one, while
 * getRightStartIconCellBlock reads rightStartBlock.
 */
fun View.getRightEndIconCellBlock(): IconCellBlock =
    (this as QuaternionModuleCellView).rightBlock as IconCellBlock

fun View.getRightIconCellBlock(): IconCellBlock =
    (this as TripleModuleCellView).rightBlock as IconCellBlock

fun View.getRightStartIconCellBlock(): IconCellBlock =
    (this as QuaternionModuleCellView).rightStartBlock as IconCellBlock

fun View.getRightTextCellView(): TextCellView =
    (this as TripleModuleCellView).rightBlock as TextCellView

fun View.getRightTwinTextCellView(): TextCellView =
    (this as TwinBlockCellView).rightBlock as TextCellView

fun View.getTextCellView(): TextCellView =
    (this as TripleModuleCellView).mainBlock as TextCellView

fun View.getThinTextCellViewRight(): ThinTextCellView =
    (this as TwinBlockCellView).rightBlock as ThinTextCellView

fun View.getToggleButtonCellView(): ToggleButtonCellView =
    (this as TripleModuleCellView).rightBlock as ToggleButtonCellView

/**
 * Finds a child by id and asserts that it exists; the generic type only sets the return type.
 */
fun View.getTripleModuleCellView(@IdRes id: Int) = findViewById<TripleModuleCellView>(id)!!

fun View.getTwinBlockCellView(@IdRes id: Int) = findViewById<TwinBlockCellView>(id)!!

/**
 * Twin cells use their own root id, clTwinModuleCell, so getCellRootView cannot be used on them.
 */
fun View.getTwinCellRootView(): View = (this as TwinBlockCellView).findViewById<View>(R.id.clTwinModuleCell)!!

fun View.getTwinModuleBigIconCellRootView(): View =
    (this as TwinModuleBigIconCellView).findViewById<View>(R.id.rlBaseModuleCell)!!

/**
 * Replaces the left and main blocks with a new icon and single-line text and makes the cell
 * background transparent; dividerTop chooses between a full top divider and no divider.
 */
fun TripleModuleCellView.initBottomSheetView(
        dividerTop: Boolean = false,
        textValue: String,
        drawableRes: Int
) {
    if (dividerTop) setDividerFullTop() else hideDivider()
    leftBlock = IconCellBlock(context, drawableRes)
    mainBlock = TextCellView(context, textLinePolicy = TextLinePolicy(1)).apply { text = textValue }
    this.setBGColor(android.R.color.transparent)
}

/**
 * A new icon block is set only when drawableRes is non-zero, so the default 0 keeps any left block
 * already present. descPolicy becomes the caption TextLinePolicy, 3 by default. The white
 * background goes on the inner root view, not on the cell.
 */
fun TripleModuleCellView.initCaptionView(
        @DrawableRes drawableRes: Int = 0,
        stringMainTextRes: String? = null,
        stringCaptionTextRes: String? = null,
        needDivider: Boolean = false,
        @ColorRes captionColor: Int = android.R.color.black,
        visibleTitle: Boolean = true,
        descPolicy: Int = 3
) {
    dividerVisibility = if (needDivider) View.VISIBLE else View.GONE

    if (drawableRes != 0) {
        leftBlock = IconCellBlock(context).apply { cellIconResource = drawableRes }
    }

    mainBlock = CaptionTextCellView(context).apply {
        textLinePolicy = TextLinePolicy(1)
        captionLinePolicy = TextLinePolicy(descPolicy)

        stringMainTextRes?.let { setMainText(it) }
        // The title TextView inside the new block is hidden by id after any text is set, so
        // visibleTitle = false hides a title even when stringMainTextRes is given.
        findViewById<TextView>(R.id.tvCellBlockText).visibility =
                if (visibleTitle) View.VISIBLE else View.GONE

        stringCaptionTextRes?.let { setCaptionText(it) }
        setCaptionTextColor(captionColor)
    }
    getCellRootView().setBGColor(R.color.white)
}

fun TripleModuleCellView.initDescriptionView(
        @DrawableRes drawableRes: Int = 0,
        stringMainTextRes: String? = null,
        stringDescrTextRes: String? = null,
        needDivider: Boolean = false,
        @ColorRes descrColor: Int = android.R.color.black,
        visibleTitle: Boolean = true,
        descPolicy: Int = 3,
        dividerType: DividerType = DividerType.FULL_CONTENT,
        clickable: Boolean = false
) {
    // Divider style is applied before visibility, so needDivider can hide a divider whose style
    // was still chosen. Any other DividerType value leaves the current style as it is.
    when (dividerType) {
        DividerType.MAIN_CONTENT -> setDividerByMainContent()
        DividerType.FULL_CONTENT -> setFullContentDivider()
        DividerType.FULL -> setDividerFullBottom()
        else -> {
        }
    }

    dividerVisibility = if (needDivider) View.VISIBLE else View.GONE

    if (drawableRes != 0) {
        leftBlock = IconCellBlock(context).apply { cellIconResource = drawableRes }
    }

    // The main text is kept to one line, while the description uses descPolicy.
    mainBlock = DescriptionTextCellView(context).apply {
        textLinePolicy = TextLinePolicy(1)
        descriptionLinePolicy = TextLinePolicy(descPolicy)

        stringMainTextRes?.let { setMainText(it) }
        findViewById<TextView>(R.id.tvCellBlockText).visibility =
                if (visibleTitle) View.VISIBLE else View.GONE

        stringDescrTextRes?.let { setDescriptionText(it) }
        setDescriptionTextColor(descrColor)
    }

    // Unlike initCaptionView, the white background goes on the cell itself, and the root's
    // clickability comes from the clickable parameter.
    this.setBGColor(R.color.white)

    getCellRootView().isClickable = clickable
}

/**
 * Sets up two twin cells the same way, with no inner space, no divider and a non-clickable root,
 * and with two-line left text. They differ only in the right block: the driver row shows
 * starDrawable after its text, and the car row uses the subtitle colour.
 */
fun initDriverModuleViews(tmDriverInfo: TwinBlockCellView, tmDriverCarInfo: TwinBlockCellView, starDrawable: Int) {
    tmDriverInfo.apply {
        hideInnerSpace()
        hideDivider()
        getTwinCellRootView().isClickable = false
        leftBlock = TextCellView(context).apply { getTextView().maxLines = 2 }
        rightBlock = TextCellView(context).apply {
            setTextGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            getTextView().compoundDrawablePadding = context.getDimens(R.dimen.min_dimen)
            // The arguments are left, top, right and bottom drawables, where 0 means none, so the
            // star goes only on the right of the text, spaced by min_dimen.
            getTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, starDrawable, 0)
        }
        this.setBGColor(R.color.white)
    }

    tmDriverCarInfo.apply {
        hideInnerSpace()
        hideDivider()
        getTwinCellRootView().isClickable = false
        leftBlock = TextCellView(context).apply { getTextView().maxLines = 2 }
        rightBlock = TextCellView(context).apply {
            setTextGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            setTextColorRes(R.color.subtitle)
        }
        this.setBGColor(R.color.white)
    }
}

/**
 * leftStringRes is a string resource id; when it is null the left text is left unset. The right
 * block gets drawable padding but no drawable, and setRightContainerSmall runs after both blocks
 * are set.
 */
fun TwinBlockCellView.initIdleCellView(@StringRes leftStringRes: Int? = null) {
    hideInnerSpace()
    hideDivider()
    getTwinCellRootView().isClickable = false
    leftBlock = TextCellView(context).apply {
        getTextView().maxLines = 1
        leftStringRes?.let { getTextView().setText(it) }
    }
    rightBlock = TextCellView(context).apply {
        setTextGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        getTextView().compoundDrawablePadding = context.getDimens(R.dimen.min_dimen)
    }
    this.setBGColor(R.color.white)
    setRightContainerSmall()
}

fun TripleModuleCellView.initToggleView(
        titleRes: String? = null,
        descRes: String? = null,
        @ColorRes descrColor: Int = android.R.color.black,
        needDivider: Boolean = true,
        checked: Boolean = false
) {
    dividerVisibility = if (needDivider) View.VISIBLE else View.GONE

    // The toggle's starting state comes from checked; the title and description below are each
    // kept to one line.
    rightBlock = ToggleButtonCellView(context).apply { setChecked(checked) }

    mainBlock = DescriptionTextCellView(context).apply {
        textLinePolicy = TextLinePolicy(1)
        descriptionLinePolicy = TextLinePolicy(1)
        titleRes?.let { setMainText(it) }
        descRes?.let { setDescriptionText(it) }
        setDescriptionTextColor(descrColor)

    }
    getCellRootView().setBGColor(R.color.white)
}

/**
 * Divider style and visibility are set as in initDescriptionView. Then an optional icon goes to
 * the left or right slot, and the main text block is always replaced.
 */
fun TripleModuleCellView.initView(
        @DrawableRes drawableRes: Int = 0,
        stringRes: String? = null,
        hintRes: String? = null,
        needDivider: Boolean = true,
        needSelector: Boolean = true,
        bigIcon: Boolean = false,
        isIconLeft: Boolean = true,
        dividerType: DividerType = DividerType.MAIN_CONTENT,
        titleLarge: Boolean = false
) {
    when (dividerType) {
        DividerType.MAIN_CONTENT -> setDividerByMainContent()
        DividerType.FULL_CONTENT -> setFullContentDivider()
        DividerType.FULL -> setDividerFullBottom()
        else -> {
        }
    }

    dividerVisibility = if (needDivider) View.VISIBLE else View.GONE

    if (drawableRes != 0) {
        (if (bigIcon) IconBigCellBlock(context).apply { cellIconResource = drawableRes } else {
            IconCellBlock(context).apply { cellIconResource = drawableRes }
        }).also {
            if (isIconLeft) leftBlock = it else rightBlock = it
        }
    }

    mainBlock = TextCellView(context).apply {
        // setText returns Unit, which is not null, so the hint branch runs only when stringRes is
        // null. With stringRes = "A" and hintRes = "B", "A" is shown in normal colour; with null
        // and "B", "B" is shown in hint colour; with both null the text is untouched.
        stringRes?.let { setText(it, false) } ?: hintRes?.let { setText(it, true) }
        // getDimension already returns pixels, so the size is given in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        if (titleLarge) getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.title_text_size))
    }

    // needSelector decides whether white goes on the cell itself or only on its inner root view.
    if (needSelector) this.setBGColor(R.color.white) else getCellRootView().setBGColor(R.color.white)
}

/**
 * Builds two non-clickable cells without dividers: a balance row with header, description and an
 * empty display block on the right, and a debt row with a description and a button.
 */
fun initWalletBalanceModuleViews(
        tmBalance: TripleModuleCellView,
        balanceHeader: String,
        balanceDescription: String,
        tmDebt: TripleModuleCellView,
        debtDescription: String,
        debtButton: String
) {
    tmBalance.apply {
        hideDivider()
        getCellRootView().isClickable = false
        mainBlock = DescriptionTextCellView(context).apply {
            setMainText(balanceHeader)
            setDescriptionText(balanceDescription)
        }
        // The DisplayCellView is left empty here; getRightDisplayTextCellView reads it back later.
        rightBlock = DisplayCellView(context)
        tmBalance.setBGColor(R.color.white)
    }

    tmDebt.apply {
        hideDivider()
        getCellRootView().isClickable = false
        mainBlock = DescriptionTextCellView(context).apply { setDescriptionText(debtDescription) }
        rightBlock = ButtonCellView(context, debtButton)
        tmDebt.setBGColor(R.color.white)
    }
}

/**
 * The colour resource from getColorForHint is resolved to a colour int and applied as a tint to
 * the icon image.
 */
fun IconCellBlock.setColorIsHint(isHint: Boolean) {
    imageView.setColorFilter(ContextCompat.getColor(context, isHint.getColorForHint()))
}

fun TextCellView.setText(string: String, isHint: Boolean) {
    text = string
    setTextColorRes(isHint.getColorForHint())
}

/**
 * Null or blank text returns early and keeps the previous text and tint. Only isCorporate = true
 * with canEdit = false shows hint colours; every other pair, such as isCorporate = false with
 * canEdit = false, shows normal colours. The cell needs a TextCellView main block and an
 * IconCellBlock left block, or the getters throw.
 */
fun TripleModuleCellView.setTextIfNotEmpty(text: String?, isCorporate: Boolean = false, canEdit: Boolean = true) {
    when {
        text.isNullOrBlank() -> return
        canEdit && isCorporate -> {
            getTextCellView().setText(text, false)
            getIconCellBlock().setColorIsHint(false)
        }
        !canEdit && isCorporate -> {
            getTextCellView().setText(text, true)
            getIconCellBlock().setColorIsHint(true)
        }
        else -> {
            getTextCellView().setText(text, false)
            getIconCellBlock().setColorIsHint(false)
        }
    }
}

/**
 * position is zero-based: with itemsCount = 3, positions 0 and 1 show the divider and position 2
 * hides it. With itemsCount = 0 the check compares against -1, so no valid position hides it.
 */
fun TripleModuleCellView.showHideDivider(position: Int, itemsCount: Int) {
    if (position == itemsCount - 1) hideDivider() else showDivider()
}

/**
 * The safe cast gives null when mainBlock is another type, but the outer cast still throws if the
 * view is not a TripleModuleCellView.
 */
fun View.tryFindTextCellView(): TextCellView? = (this as TripleModuleCellView).mainBlock as? TextCellView

fun TwinBlockCellView.initView(
        leftStringRes: String? = null,
        rightStringRes: String? = null,
        needDivider: Boolean = false,
        gravityRightBlock: Int = Gravity.END or Gravity.CENTER_VERTICAL,
        needRightContainerSmall: Boolean = false
) {
    dividerVisibility = if (needDivider) View.VISIBLE else View.GONE

    // Inside also the lambda has no receiver of its own, so hideInnerSpace is called on the twin
    // cell, not on the new block.
    leftBlock = ThinTextCellView(context)
            .apply { leftStringRes?.let { text = it } }
            .also { hideInnerSpace() }

    // gravityRightBlock defaults to end and centre-vertical alignment, and needRightContainerSmall
    // narrows the right container only on request.
    rightBlock = ThinTextCellView(context).apply {
        rightStringRes?.let { text = it }
        setTextGravity(gravityRightBlock)
    }
            .also { hideInnerSpace() }
            .apply { if (needRightContainerSmall) setRightContainerSmall() }

    // The white background goes on the twin root found by clTwinModuleCell, not on the cell.
    getTwinCellRootView().setBGColor(R.color.white)
}

fun getOneLinesTextLinePolicy() = TextLinePolicy(TextLinePolicy.TEXT_SINGLE_LINE)

/**
 * The second argument is the fixed line count used with TEXT_FIXED_COUNT_LINE.
 */
fun getTwoLinesTextLinePolicy() = TextLinePolicy(TextLinePolicy.TEXT_FIXED_COUNT_LINE, 2)

fun getMultiLinesTextLinePolicy() = TextLinePolicy(TextLinePolicy.TEXT_MULTI_LINE)
