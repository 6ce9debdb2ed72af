/*
 * Shows a bottom sheet where the user picks a child car seat type for one car class. The header
 * shows the car class icon, a fixed logo and fixed texts. The two seat options are built when the
 * helper is constructed, and the option whose type matches the class's current seat is marked as
 * checked. Clicking an option stores a copy of the car class with that seat type in the order data
 * and closes the sheet.
 */
package ua.com.renritra.screen.flow.createorder.screen

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ua.com.renritra.R
import ua.com.renritra.models.UICarClass
import ua.com.renritra.screen.flow.createorder.model.CreateOrderEntity
import ua.com.renritra.uicomponents.util.view.getDrawableByRes
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.getStringL
import ua.com.renritra.view.holiday.HolidaysResourceHelper

class OrderFlowKidsPickerHelper(
    private val view: View,
    private val carClass: UICarClass,
    private val dataProvider: CreateOrderEntity,
    private val resourceHelper: HolidaysResourceHelper
) : CheckedListPickerTopContentHelper<OrderFlowKidsPickerHelper.ChildCarSeat>(view, OrderFlowKidsPickerHelper.ChildCarSeat.generateList(view.context)),
        ItemClickListener<CheckedListAdapter.Checkable<OrderFlowKidsPickerHelper.ChildCarSeat>> {

    @SuppressLint("InflateParams")
    override fun getTopContentView(): View {
        // Inflated with no parent, so the layout's own root layout parameters are not applied
        // here. The lint warning for this is suppressed.
        return LayoutInflater.from(view.context).inflate(R.layout.layout_bottom_sheet_top_content, null)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        with(llContainer) {
            findViewById<ImageView>(R.id.ivTop)
                    .setImageDrawable(getDrawableByRes(resourceHelper.getCarTypeIconInfo(carClass.carClassType)))

            findViewById<ImageView>(R.id.ivSponsoredLogo).apply {
                setImageDrawable(getDrawableByRes(R.drawable.ic_allo))
                visible()
            }

            findViewById<TextView>(R.id.tvTitle).setText(R.string.product_kids)
            findViewById<TextView>(R.id.tvSubTitle).setText(R.string.select_kids_title)
            findViewById<TextView>(R.id.tvDescription).setText(R.string.select_kids_subtitle)
        }
    }

    override fun generateTitle(context: Context): String {
        return context.getStringL(R.string.select_kids_how_old)
    }

    override fun getChecked(list: List<ChildCarSeat>): ChildCarSeat? {
        // When the car class has no seat, this type is null. No option's type is null, so nothing
        // is checked.
        val childCarSeatType = carClass.childCarSeat?.seatType
        return list.firstOrNull { it.type == childCarSeatType }
    }

    override fun onItemClick(item: CheckedListAdapter.Checkable<ChildCarSeat>, position: Int, view: View) {
        // copy keeps every other field of the car class and replaces only the seat, built from the
        // clicked option's type key.
        val uicc = carClass.copy(childCarSeat = UICarClass.UIChildCarSeat(item.obj.type))
        dataProvider.setCarClass(uicc)
        close()
    }

    /**
     * The private constructor means only the nested ForwardFacing and Booster classes can extend
     * this type. toString returns the localized label, while type holds the fixed key that is
     * compared and stored.
     */
    abstract class ChildCarSeat private constructor(val name: String, val type: String) {
        override fun toString(): String = name

        class ForwardFacing(val context: Context) : ChildCarSeat(
                context.getStringL(R.string.select_kids_age_under_three_years),
                "forward_facing")

        class Booster(val context: Context) : ChildCarSeat(
                context.getStringL(R.string.select_kids_age_over_three_years),
                "booster")

        companion object {
            fun generateList(context: Context): List<ChildCarSeat> {
                // The options always come in this order: the under-three seat first, then the
                // booster.
                return listOf(ForwardFacing(context), Booster(context))
            }
        }

    }
}
