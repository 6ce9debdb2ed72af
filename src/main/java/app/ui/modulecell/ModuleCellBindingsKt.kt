/*
 * Extension functions that turn a reusable TripleModuleCellView into a specific cell by swapping
 * its left, main and right blocks, setting divider and block visibility, and putting a background
 * on its inner content view. One function styles the favorites widget block and one fills a
 * TwinModuleBigIconCellView. All public functions except bindRightBlock return the receiver so
 * they can be chained. The private helpers at the end find child views by id and rewrite their
 * margins.
 */
package app.ui.modulecell

import address.Address2
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.layout.LayoutPresets
import app.layout.findBigIconContentView
import app.layout.getContentView
import app.localization.getLocalizedString
import ua.com.renritra.util.getEntranceStr
import app.ui.cell.getInfoContainer
import app.ui.ext.getDimenPixelSize
import app.ui.ext.hide
import app.ui.ext.setBackgroundColorRes
import app.ui.ext.show
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinModuleBigIconCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.base.uicomponents.views.modulecell.imageblocks.IconCellBlockSecond
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.cell.DestinationWidgetFavoritesCellBlock

/**
 * With an address, shows the divider and labels the entrance button; with null, sets the divider
 * to GONE and hides the right block. The safe cast yields null when the right block is not a
 * ButtonCellView, so the elvis branch also runs then, and such a block is hidden even for a
 * non-null address.
 */
fun TripleModuleCellView.bindRightBlock(
    address: Address2?
) {
    dividerVisibility = address?.let { View.VISIBLE } ?: View.GONE
    address?.let {
        (rightBlock as? ButtonCellView)?.setButtonEntranceText(it)
    } ?: rightBlock?.hide()
}

fun TripleModuleCellView.setCaptionCell(
    context: Context,
    text: String,
    caption: String
): TripleModuleCellView {
    // INVISIBLE rather than GONE, so the divider still takes its layout space.
    hideDivider()
    mainBlock = CaptionTextCellView(
        context = context,
        textLinePolicy = LayoutPresets.createDefault(),
        text = text,
        caption = caption
    ).also {
        // Overrides only the main line's top margin with R.dimen.empty and keeps its other
        // margins.
        it.setSpaceBetweenText(R.dimen.empty)
        it.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // getDimension returns a float that toInt truncates, so 7.9 px becomes 7. Only the
            // bottom margin is set, from min_dimen.
            setMargins(
                0, 0, 0,
                it.resources.getDimension(R.dimen.min_dimen).toInt()
            )
        }
    }
    // The background goes on the inner view returned by getContentView, not on the cell itself.
    getContentView().setBackgroundResource(R.drawable.shape_superapp_button_normal_white_bg_radius)
    return this
}

/**
 * Swaps in the work and home icons, resets both icon widths, and sets ripple selectors on the two
 * icon containers and a rectangle background on the info container.
 */
fun DestinationWidgetFavoritesCellBlock.styleFavoritesWidget(context: Context): DestinationWidgetFavoritesCellBlock {
    leftIconBlock.resetIconWidth()
    setLeftIcon(R.drawable.ic_work)
    rightIconBlock.also {
        setRightIcon(R.drawable.ic_home)
        it.resetIconWidth()
    }
    leftIconContainer.setBackgroundResource(R.drawable.selector_superapp_ripple_button_home)
    rightIconContainer.setBackgroundResource(R.drawable.selector_superapp_ripple_button_work)
    getInfoContainer().setBackgroundResource(R.drawable.shape_rectangle_taxi_info_bg)
    return this
}

fun TripleModuleCellView.setAddressesWhereGo(context: Context): TripleModuleCellView {
    // Arrow icon on the left and subtitle-coloured text with a minimum height from ui_big_dimen in
    // pixels, so the row keeps that height even with short text.
    leftBlock = IconCellBlock(context, R.drawable.ic_arrow_right)
    mainBlock = TextCellView(
        context = context,
        textLinePolicy = LayoutPresets.createSpacious(),
        text = context.getLocalizedString(R.string.addresses_where_go)
    ).apply {
        setTextColorRes(R.color.uk_subtitle)
        setMinimumHeight(context.getDimenPixelSize(R.dimen.ui_big_dimen))
    }
    // The right block is hidden and its slot is also set to GONE, so it takes no space.
    rightBlock?.hide()
    rightBlockVisibility = View.GONE
    getContentView().setBackgroundResource(R.drawable.selector_superapp_ripple)
    return this
}

fun TripleModuleCellView.setNoGpsPickupHint(context: Context): TripleModuleCellView {
    mainBlock = CaptionTextCellView(
        context = context,
        textLinePolicy = LayoutPresets.createDefault(),
        text = context.getLocalizedString(R.string.pickup_hint_no_gps_title),
        caption = context.getLocalizedString(R.string.pickup_hint_no_gps_description)
    ).also {
        it.setSpaceBetweenText(R.dimen.empty)
        // The start margin double_dimen and the bottom margin smallest_dimen indent the title and
        // description. Both floats are truncated by toInt.
        it.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                it.resources.getDimension(R.dimen.double_dimen).toInt(), 0, 0,
                it.resources.getDimension(R.dimen.smallest_dimen).toInt()
            )
        }
    }
    // GONE, unlike hideDivider's INVISIBLE, so no space is kept for the divider.
    setDividerVisibility(View.GONE)
    // The edit icon is not clickable, so it does not take taps itself.
    rightBlock = IconCellBlock(context = context).also {
        it.setCellIconResource(R.drawable.ic_edit)
        it.isClickable = false
    }
    leftBlockVisibility = View.GONE
    setGravityMainBlock(Gravity.CENTER_VERTICAL)
    getContentView().setBackgroundResource(R.drawable.selector_superapp_ripple)
    return this
}

fun TripleModuleCellView.setAddNewEntrance(context: Context): TripleModuleCellView {
    hideDivider()
    leftBlock = IconCellBlock(context = context, iconRes = R.drawable.ic_route_first)
    mainBlock = TextCellView(
        context = context,
        text = context.getLocalizedString(R.string.pin_title_searching_address),
        textLinePolicy = LayoutPresets.createSpacious()
    )
    rightBlock =
        ButtonCellView(
            context = context,
            buttonText = context.getLocalizedString(R.string.fav_addresses_addnew_entrance)
        ).also {
            // The margins go on the inner btCellBlockAction view, not on the ButtonCellView.
            it.setMarginsHorizontal(context.getDimenPixelSize(R.dimen.base_dimen))
        }
    // setAddressesWhereGo and setNoGpsPickupHint set these visibilities to GONE. Setting VISIBLE
    // here keeps the result from depending on an earlier builder run on the same view.
    rightBlockVisibility = View.VISIBLE
    leftBlockVisibility = View.VISIBLE
    getContentView().setBackgroundResource(R.drawable.selector_superapp_ripple)
    return this
}

/**
 * Left city icon, right chevron and the city name in hint colour. Block visibilities are left as
 * they were.
 */
fun TripleModuleCellView.setCityCell(context: Context, cityName: String): TripleModuleCellView {
    hideDivider()
    leftBlock = IconCellBlock(context = context, iconRes = R.drawable.ic_city)
    rightBlock = IconCellBlock(context = context, iconRes = R.drawable.ic_keyboard_arrow_right)
    mainBlock = TextCellView(
        context = context,
        text = cityName,
        textLinePolicy = LayoutPresets.createCompact()
    ).also {
        it.setTextColorRes(R.color.uk_hint)
    }
    getContentView().setBackgroundResource(R.drawable.selector_superapp_ripple)
    return this
}

/**
 * Same caption layout as setCaptionCell, but on the twin big-icon cell. The given icon sits on the
 * right and is not clickable, and the big-icon content view gets a transparent background.
 */
fun TwinModuleBigIconCellView.setTwinCaptionCell(
    context: Context,
    text: String,
    caption: String,
    @DrawableRes iconResId: Int
): TwinModuleBigIconCellView {
    hideTwinDivider()
    mainBlock = CaptionTextCellView(
        context = context,
        textLinePolicy = LayoutPresets.createDefault(),
        text = text,
        caption = caption
    )
    rightBlock = IconCellBlockSecond(context = context).also {
        it.setCellIconResource(iconResId)
        it.isClickable = false
    }
    findBigIconContentView(this).setBackgroundColorRes(android.R.color.transparent)
    return this
}

fun TripleModuleCellView.setPickupPlaceholder(context: Context): TripleModuleCellView {
    hideDivider()
    leftBlock = IconCellBlock(context = context, iconRes = R.drawable.ic_route_first)
    mainBlock = TextCellView(
        context = context,
        textLinePolicy = LayoutPresets.createCompact(),
        text = context.getLocalizedString(R.string.pickup_placeholder)
    ).also {
        it.setTextColorRes(R.color.uk_hint)
    }
    leftBlockVisibility = View.VISIBLE
    getContentView().setBackgroundResource(R.drawable.selector_superapp_ripple)
    return this
}

/**
 * Shows the button and labels it. An entrance above 0, such as 3, goes through getEntranceStr,
 * while 0 or a negative value shows the add-new-entrance prompt.
 */
private fun ButtonCellView.setButtonEntranceText(address: Address2) {
    show()
    val buttonCellView = this
    val buttonLabel = if (address.entrance > 0) {
        getEntranceStr(buttonCellView.context, address.entrance)
    } else {
        buttonCellView.context.getLocalizedString(R.string.fav_addresses_addnew_entrance)
    }

    buttonCellView.text = buttonLabel
}

/** Top margin of the main text line, i.e. the space between it and the view above. */
private fun CaptionTextCellView.setSpaceBetweenText(@DimenRes res: Int) {
    val mainText = findViewById<View>(R.id.tvCellBlockText)
    // The cast throws ClassCastException unless the text view sits in a LinearLayout. Assigning
    // layoutParams back makes the change take effect.
    val params = mainText.layoutParams as LinearLayout.LayoutParams
    params.setMargins(params.leftMargin, context.getDimenPixelSize(res), params.rightMargin, params.bottomMargin)
    mainText.layoutParams = params
}

private fun ButtonCellView.setMarginsHorizontal(margin: Int) {
    findViewById<View>(R.id.btCellBlockAction).let {
        // marginStart and marginEnd follow layout direction, and assigning the params back applies
        // them.
        val params = it.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = margin
        params.marginEnd = margin
        it.layoutParams = params
    }
}
