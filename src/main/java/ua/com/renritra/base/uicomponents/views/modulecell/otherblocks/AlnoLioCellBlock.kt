/*
 * Plain price picker on the cell_block_price_picker layout: it hands the base class the minus and
 * plus buttons, shimmer wrapper, seek bar and price text, and returns null for both hotkey views
 * and the total price view. Because the base class reaches those three only through null-safe
 * calls, this variant never shows hotkeys or a struck-through price, whatever groups are set.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.otherblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import app.di2.LayoutIds
import app.di.ViewIds
import ua.com.renritra.uicomponents.views.ShimmerLayout
import ua.com.renritra.base.uicomponents.views.modulecell.buttonblocks.IconRoundButtonAlnoLioCellView

class AlnoLioCellBlock(context: Context, attributes: AttributeSet?) : AbstractAlnoLioCellBlock(context, attributes) {

    override fun getPriceMinusButton(): IconRoundButtonAlnoLioCellView = findViewById(ViewIds.btPriceMinus)

    override fun getPricePlusButton(): IconRoundButtonAlnoLioCellView = findViewById(ViewIds.btPricePlus)

    override fun getShimmerWrapper(): ShimmerLayout = findViewById(ViewIds.flShimmerPriceWrapper)

    override fun getPriceSeekBar(): AppCompatSeekBar = findViewById(ViewIds.sbPrice)

    override fun getDiscount10View(): TextView? = null

    override fun getDiscount5View(): TextView? = null

    override fun getPriceView(): TextView = findViewById(ViewIds.tvPrice)

    override fun getTotalPriceView(): TextView? = null

    override fun getLayoutResId(): Int {
        return LayoutIds.cell_block_price_picker
    }
}
