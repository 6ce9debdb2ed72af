/*
 * Lets the user pick a price with a seek bar and minus and plus buttons, and shows the price with
 * a currency symbol. The seek bar's progress runs from 0 to max, and minPrice is added to it to
 * get the price. setPriceRange sets both the offset and the span. Every progress change, from the
 * user or from code, rewrites the price text.
 */
package ua.com.renritra.uicomponents.views.modulecell.otherblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.ShimmerLayout
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

/** The price picker block of a module cell (cell_block_price_picker). */
open class AlnoLioCellBlock : BaseModuleCellBlock {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun obtainLayoutResId() = R.layout.cell_block_price_picker

    /**
     * Added to the progress to get the price; it stays 1 until setPriceRange is called.
     */
    private var minPrice = 1
    /**
     * Assigning the field directly leaves the shown text as it was; setCurrencySymbol also
     * refreshes the text.
     */
    var currencySymbol = ""

    /** The picked price: the slider's progress above the range's minimum. */
    var price: Int
        get() = findViewById<SeekBar>(R.id.sbPrice).progress + minPrice
        set(value) { findViewById<SeekBar>(R.id.sbPrice).progress = value - minPrice }

    /**
     * The JVM name keeps this method apart from the setter that the price property generates.
     */
    @JvmName("putPrice") fun setPrice(value: Int) { price = value }

    fun setRange(minValue: Int, maxValue: Int) = setPriceRange(minValue, maxValue)

    /** Shows [price] in the price text without moving the slider. */
    fun showPrice(price: Int) {
        // The slider's next change overwrites this text with the slider's own price.
        findViewById<TextView>(R.id.tvPrice).text = "$price $currencySymbol"
    }

    fun enable() { findViewById<SeekBar>(R.id.sbPrice).isEnabled = true }

    fun disable() { findViewById<SeekBar>(R.id.sbPrice).isEnabled = false }

    /**
     * Does nothing when the wrapper view is not a ShimmerLayout.
     */
    fun startShimmering() { (findViewById<android.view.View>(R.id.flShimmerPriceWrapper) as? ShimmerLayout)?.startShimmer() }

    fun stopShimmering() { (findViewById<android.view.View>(R.id.flShimmerPriceWrapper) as? ShimmerLayout)?.stopShimmer() }

    override fun onViewInit() {
        super.onViewInit()
        findViewById<SeekBar>(R.id.sbPrice).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for programmatic changes too, so setting price or pressing a button also
            // updates the text.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = showPrice()
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Each button moves the slider one currency unit; the seek bar clamps at its ends.
        findViewById<android.view.View>(R.id.btPriceMinus).setOnClickListener { findViewById<SeekBar>(R.id.sbPrice).progress -= 1 }
        findViewById<android.view.View>(R.id.btPricePlus).setOnClickListener { findViewById<SeekBar>(R.id.sbPrice).progress += 1 }
    }

    @JvmName("putCurrencySymbol") fun setCurrencySymbol(symbol: String) {
        currencySymbol = symbol
        showPrice()
    }

    /**
     * Example: setPriceRange(50, 200) sets max to 150, and a price of 120 becomes progress 70; a
     * price of 30 would clamp to progress 0 and read back as 50.
     */
    fun setPriceRange(minValue: Int, maxValue: Int) {
        // The offset is stored before showPrice reads it; the progress itself is kept, so progress
        // 10 shows 11 with the minimum 1 but shows 60 after the minimum becomes 50.
        minPrice = minValue
        findViewById<SeekBar>(R.id.sbPrice).max = maxValue - minValue
        showPrice()
    }

    private fun showPrice() {
        // Uses the same format as the public showPrice, but takes the value from the slider.
        findViewById<TextView>(R.id.tvPrice).text = "$price $currencySymbol"
    }
}
