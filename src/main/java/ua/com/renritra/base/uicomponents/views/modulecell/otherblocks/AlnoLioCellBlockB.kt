/*
 * Full price picker on the cell_block_price_picker_b layout, handing the base class every view,
 * including both hotkeys and the struck-through total price, so the base class's group setters
 * decide which of them show. Three extra setters write caller text into the tvChanceFindingCar,
 * tvHighChance and tvLowChance views; they look up their view on each call and need the layout to
 * be inflated first.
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

class AlnoLioCellBlockB(context: Context, attributes: AttributeSet?) : AbstractAlnoLioCellBlock(context, attributes) {

    override fun getPriceMinusButton(): IconRoundButtonAlnoLioCellView = findViewById(ViewIds.btPriceMinus)

    override fun getPricePlusButton(): IconRoundButtonAlnoLioCellView = findViewById(ViewIds.btPricePlus)

    override fun getShimmerWrapper(): ShimmerLayout = findViewById(ViewIds.flShimmerPriceWrapper)

    override fun getPriceSeekBar(): AppCompatSeekBar = findViewById(ViewIds.sbPrice)

    override fun getDiscount10View(): TextView? = findViewById(ViewIds.tvDiscount10)

    override fun getDiscount5View(): TextView? = findViewById(ViewIds.tvDiscount5)

    override fun getPriceView(): TextView = findViewById(ViewIds.tvPrice)

    /**
     * The non-null return type makes this throw if the layout has no tvTotalPrice view.
     */
    override fun getTotalPriceView(): TextView = findViewById(ViewIds.tvTotalPrice)

    override fun getLayoutResId(): Int {
        return LayoutIds.cell_block_price_picker_b
    }

    fun setChanceFindingCarText(text: String) {
        findViewById<TextView>(ViewIds.tvChanceFindingCar).text = text
    }

    fun setHighChanceText(text: String) {
        findViewById<TextView>(ViewIds.tvHighChance).text = text
    }

    fun setLowChanceText(text: String) {
        findViewById<TextView>(ViewIds.tvLowChance).text = text
    }
}
