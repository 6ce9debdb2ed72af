/*
 * Drives a price picker: a seek bar whose progress plus a minimum gives the price, minus and plus
 * buttons that step it by one, optional hotkeys that add 5 or 10, and text views that show the
 * price. Subclasses only hand over the views from their layout; onLayoutInflated stores them and
 * wires the listeners, so any member that touches those views needs that call first. Each progress
 * change, from the user or from code, runs the seek bar listener, which refreshes both price texts
 * and the buttons. Two group settings choose between discounted pricing with a struck-through full
 * price and the hotkey buttons.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.otherblocks

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import callback.api.LifecycleCallbacks
import app.ui.view.TaggableButtonView
import route.model.BasicGroupType
import route.model.GroupType
import app.ui.ext.setVisible
import app.address.Discount
import app.di2.DrawableIds
import app.di2.StringIds
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import ua.com.renritra.uicomponents.views.ShimmerLayout
import ua.com.renritra.base.uicomponents.views.modulecell.buttonblocks.IconRoundButtonAlnoLioCellView

abstract class AbstractAlnoLioCellBlock(context: Context, attributes: AttributeSet?) :
    TaggableButtonView(context, attributes),
    LifecycleCallbacks {

    private lateinit var btPriceMinus: IconRoundButtonAlnoLioCellView
    private lateinit var flShimmerPriceWrapper: ShimmerLayout
    private lateinit var tvPrice: TextView
    private lateinit var btPricePlus: IconRoundButtonAlnoLioCellView
    private lateinit var sbPrice: AppCompatSeekBar

    private var totalPriceView: TextView? = null
    private var discount5View: TextView? = null
    private var discount10View: TextView? = null

    /**
     * Set when the user starts dragging the seek bar and cleared by a plus or minus click;
     * isTouching reports it.
     */
    private var touching = false
    /**
     * Set by either hotkey click; nothing in this class clears it, so it stays true for the life
     * of the view.
     */
    private var discountSelected = false

    /**
     * Holds a value only while the promo group is B; see setDiscount.
     */
    private var discount: Discount? = null
    private var priceWithPromoGroup = BasicGroupType.DEFAULT
    private var hotkeyGroup = GroupType.DEFAULT

    /**
     * The defaults give a range of 99, so progress 0 to 99 maps to prices 1 to 100.
     */
    private var minPrice = 1
    private var maxPrice = 100

    /**
     * Setting it redraws the texts, which reads the seek bar, so it may be set only after
     * onLayoutInflated.
     */
    var currencySymbol: String = ""
        set(value) {
            field = value
            updateTexts()
        }

    var price: Int
        get() = sbPrice.progress + minPrice
        set(value) {
            discount = discount
            sbPrice.progress = value - minPrice
            updateButtons(sbPrice.progress)
        }

    /**
     * Changing min or max alone leaves the seek bar's max as it was; setPriceRange updates both.
     */
    protected var min: Int
        get() = minPrice
        set(value) {
            minPrice = value
        }

    protected var max: Int
        get() = maxPrice
        set(value) {
            maxPrice = value
        }

    protected val priceRange: Int
        get() = maxPrice - minPrice

    override fun onLayoutInflated() {
        super.onLayoutInflated()
        btPriceMinus = getPriceMinusButton()
        flShimmerPriceWrapper = getShimmerWrapper()
        tvPrice = getPriceView()
        btPricePlus = getPricePlusButton()
        sbPrice = getPriceSeekBar()
        totalPriceView = getTotalPriceView()
        discount5View = getDiscount5View()
        discount10View = getDiscount10View()
        sbPrice.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for programmatic changes too, so the button and hotkey clicks below refresh the
            // texts through this path.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updatePriceText(computeSelectedPrice())
                updateOldPriceText(rawPrice)
                updateButtons(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                touching = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        sbPrice.max = priceRange
        btPricePlus.setIcon(DrawableIds.ic_plus)
        btPriceMinus.setIcon(DrawableIds.ic_minus)
        btPriceMinus.setOnClickListener {
            // The seek bar clamps progress to 0..max, so stepping past either end changes nothing.
            sbPrice.progress -= 1
            touching = false
        }
        btPricePlus.setOnClickListener {
            sbPrice.progress += 1
            touching = false
        }
        // Starts in the middle: with the default range of 99, progress is 49 and the price 50.
        // updateTexts follows because the listener fires only when progress actually changes, and
        // it also fills the hotkey labels.
        sbPrice.progress = sbPrice.max / 2
        updateTexts()
        discount5View?.setOnClickListener {
            discountSelected = true
            // Adds 5 to the progress and so to the price; the seek bar caps the result at max.
            sbPrice.progress += 5
        }
        discount10View?.setOnClickListener {
            discountSelected = true
            sbPrice.progress += 10
        }
    }

    protected abstract fun getPriceMinusButton(): IconRoundButtonAlnoLioCellView

    protected abstract fun getPricePlusButton(): IconRoundButtonAlnoLioCellView

    protected abstract fun getShimmerWrapper(): ShimmerLayout

    protected abstract fun getPriceSeekBar(): AppCompatSeekBar

    protected abstract fun getDiscount10View(): TextView?

    protected abstract fun getDiscount5View(): TextView?

    protected abstract fun getPriceView(): TextView

    protected abstract fun getTotalPriceView(): TextView?

    fun setPriceRange(minValue: Int, maxValue: Int) {
        // Progress is not reset here; the seek bar lowers it to the new max if it now lies above.
        minPrice = minValue
        maxPrice = maxValue
        sbPrice.max = priceRange
    }

    private fun updateButtons(progress: Int) {
        // Minus is disabled at progress 0 and plus at progress equal to priceRange, the two ends
        // of the seek bar.
        if (progress == 0) btPriceMinus.disableButton() else btPriceMinus.enableButton()

        if (progress == priceRange) btPricePlus.disableButton() else btPricePlus.enableButton()
    }

    private fun updatePriceText(price: Int) {
        // Formats with the English locale so digits do not follow the device locale; the format
        // takes the price, then the currency symbol.
        tvPrice.text = String.format(Locale.ENGLISH, resources.getString(StringIds.price_format), price, currencySymbol)
    }

    private fun updateOldPriceText(price: Int) {
        totalPriceView?.let {
            // The strikethrough span covers the whole formatted string.
            it.text = SpannableString(String.format(Locale.ENGLISH, resources.getString(StringIds.price_format), price, currencySymbol))
                .apply { setSpan(StrikethroughSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }

    // In promo group B the discount is taken off the minimum price.
    private fun computeSelectedPrice(): Int {
        return when {
            // With minPrice 10, a fixed discount of 3 and progress 5, this gives max(0, 10 - 3) +
            // 5 = 12, while rawPrice stays 15.
            priceWithPromoGroup == BasicGroupType.B -> applyDiscount(minPrice, discount) + sbPrice.progress
            else -> sbPrice.progress + minPrice
        }
    }

    // Percent discounts are capped at the maximum price.
    private fun discountLimit(discount: Discount?): Int {
        // A null discount subtracts nothing; a unit that is not a percent subtracts the amount
        // field as it is.
        return if (discount == null) 0
        else if (discount.unit.isPercent()) min(discount.discount, maxPrice)
        else discount.amount
    }

    private fun updateTexts() {
        // At progress 0 both texts show the minimum price, as the seek bar listener does.
        if (sbPrice.progress > 0) {
            updatePriceText(computeSelectedPrice())
            updateOldPriceText(rawPrice)
        } else {
            updatePriceText(computeSelectedPrice())
            updateOldPriceText(rawPrice)
        }
        // Labels the two hotkeys with their step sizes, 5 and 10, and the currency symbol.
        currencySymbol?.let {
            discount5View?.text = context.getString(StringIds.price_hotkey_format, 5, it)
            discount10View?.text = context.getString(StringIds.price_hotkey_format, 10, it)
        }
    }

    private fun applyDiscount(base: Int, appliedDiscount: Discount?): Int {
        // Never goes below zero: a base of 10 with a limit of 15 gives 0.
        return max(0, base - discountLimit(appliedDiscount))
    }

    /**
     * Price before any discount, shown struck through next to the selected price.
     */
    private val rawPrice: Int
        get() = sbPrice.progress + minPrice

    /**
     * A unit counts as percent only when it is exactly "%".
     */
    private fun String.isPercent() = this == "%"

    /**
     * Overwrites only the price text; the seek bar and the struck-through price stay as they are,
     * and the next progress change replaces this text.
     */
    fun refreshPriceText(price: Int) {
        updatePriceText(price)
    }

    fun isTouching(): Boolean = touching

    override fun onStart() {
        // The shimmer runs while the owner is stopped and is turned off once it starts.
        flShimmerPriceWrapper.stopShimmer()
    }

    override fun onStop() {
        flShimmerPriceWrapper.startShimmer()
    }

    fun setDiscount(discount: Discount?) {
        // A discount passed while the promo group is not B is dropped, so
        // setSliderPriceWithPromoGroup must come first; the new discount reaches the text only at
        // the next progress change or currency update.
        this.discount = if (priceWithPromoGroup == BasicGroupType.B) discount else null
    }

    fun setSliderHotkeyGroup(sliderHotkeyGroup: GroupType) {
        this.hotkeyGroup = sliderHotkeyGroup
        // Visibility is computed from the other group's value at the time of this call, and the
        // other setter does not recompute these views later.
        val hotkeysVisible = sliderHotkeyGroup == GroupType.B && priceWithPromoGroup == BasicGroupType.DEFAULT
        discount5View?.let { it.setVisible(hotkeysVisible) }
        discount10View?.let { it.setVisible(hotkeysVisible) }
    }

    fun setSliderPriceWithPromoGroup(sliderPriceWithPromoGroup: BasicGroupType) {
        this.priceWithPromoGroup = sliderPriceWithPromoGroup
        // The total price shows only for promo group B with the default hotkey group.
        totalPriceView?.let { it.setVisible(sliderPriceWithPromoGroup == BasicGroupType.B && hotkeyGroup == GroupType.DEFAULT) }
    }

    fun disableControls() {
        btPricePlus.disableButton()
        btPriceMinus.disableButton()
        // mutate gives this seek bar its own thumb drawable, so the alpha change does not reach
        // other views sharing it; alpha 0 hides the thumb.
        sbPrice.thumb.mutate().alpha = 0
    }

    fun enableControls() {
        btPricePlus.enableButton()
        btPriceMinus.enableButton()
        // Restores full thumb opacity.
        sbPrice.thumb.mutate().alpha = 255
    }

    fun isDiscountSelected(): Boolean = discountSelected
}
