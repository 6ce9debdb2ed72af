/*
 * Shows the tariffs screen: a horizontal list of car classes above four price rows for car supply,
 * distance in the city, distance outside it and waiting minutes. The presenter delivers the
 * classes through showRates, which fills the adapter and renders the first class. Tapping a class
 * moves the adapter's selection and re-renders the price rows, title and description for that
 * class. Each row's label is set once when the view is created, while its right-hand price cell is
 * rewritten on every render.
 */
package priravo

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.holiday.HolidayResourceHelper as HolidaysResourceHelper
import app.layout.asTwinRightThinTextCell
import app.layout.setTwinBlockText
import app.localization.LocalizedStrings
import app.order.ui.UiCarClass
import kotlinx.android.synthetic.main.fragment_about_tariffs.*
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ui.AnimatedTransitionFragment
import ui.recycler.ItemAdapter
import java.text.NumberFormat
import java.util.Locale

class PriraVoFragment : AnimatedTransitionFragment<PriraVoPresenter, PriraVoView>(R.layout.fragment_about_tariffs), PriraVoView {

    private val presenter: PriraVoPresenter by instance()

    private val resourceHelper: HolidaysResourceHelper by instance()

    private lateinit var adapter: TariffsAdapter

    /**
     * Locale.US gives a dot decimal separator and comma grouping whatever the device locale, so
     * 1234.5 shows as "1,234.5".
     */
    private val priceFormatter = NumberFormat.getNumberInstance(Locale.US)

    override fun getExitViews(): List<View> = emptyList()

    override fun createPresenter() = presenter

    override fun createView() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so it already exists when onViewCreated
        // sets its click listener and attaches it to rvTariffs.
        adapter = TariffsAdapter(resourceHelper)
        // With 0 to 2 fraction digits, 40.0 prints as "40" and 12.5 as "12.5", with no trailing
        // zeros.
        priceFormatter.minimumFractionDigits = 0
        priceFormatter.maximumFractionDigits = 2
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnBack.setOnClickListener(::onBackClick)

        adapter.setClickListener(object : ItemAdapter.OnItemClickListener<UiCarClass> {
            override fun onItemClick(item: UiCarClass, position: Int, view: View) {
                // The selection is moved first so the old and new cards are rebound; the price
                // rows then follow the tapped item.
                adapter.setSelectedPosition(position)
                renderTariffs(item)
            }
        })

        rvTariffs.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvTariffs.adapter = adapter

        // These set only the label text of each twin cell; renderTariffs later fills the
        // right-hand price cell of the same blocks.
        showCarFeedCell()
        showCityDistanceCell()
        showOutsideCityCell()
        showWaitingCell()
    }

    private fun onBackClick(view: View?) {
        activity?.onBackPressed()
    }

    /**
     * Called by the presenter once the car classes have loaded.
     */
    override fun showRates(list: List<UiCarClass>) {
        adapter.resetItems(list)
        // The first class is rendered by default to match the adapter's initial selection at 0; an
        // empty list renders nothing.
        list.firstOrNull()?.let { renderTariffs(it) }
    }

    private fun showCarFeedCell() {
        tbSupply.setTwinBlockText(
            text = LocalizedStrings.getScreenString(this, R.string.tariffs_car_feed),
            gravity = Gravity.END or Gravity.CENTER_VERTICAL,
            isThin = true
        )
    }

    private fun showCityDistanceCell() {
        tbTariffInCity.setTwinBlockText(
            text = LocalizedStrings.getScreenString(this, R.string.tariffs_km_in_city),
            gravity = Gravity.END or Gravity.CENTER_VERTICAL,
            isThin = true
        )
    }

    private fun showWaitingCell() {
        tbTariffMinuteOfWaiting.setTwinBlockText(
            text = LocalizedStrings.getScreenString(this, R.string.tariffs_wait_minute),
            gravity = Gravity.END or Gravity.CENTER_VERTICAL,
            isThin = true
        )
    }

    private fun showOutsideCityCell() {
        tbTariffOutsideCity.setTwinBlockText(
            text = LocalizedStrings.getScreenString(this, R.string.tariffs_km_out_city),
            gravity = Gravity.END or Gravity.CENTER_VERTICAL,
            isThin = true
        )
    }

    private fun renderTariffs(item: UiCarClass) {
        // A class without a tariff leaves the price cells empty.
        item.tariff?.apply {
            // Each price is the formatted amount joined with currencySymbol through the
            // format_string_space_string resource; for example, costMin 40.0 is formatted as "40"
            // before it is joined.
            tbSupply.asTwinRightThinTextCell().text = getString(R.string.format_string_space_string,
                priceFormatter.format(costMin), currencySymbol)
            tbTariffInCity.asTwinRightThinTextCell().text = getString(R.string.format_string_space_string,
                priceFormatter.format(costPerDistance), currencySymbol)
            tbTariffOutsideCity.asTwinRightThinTextCell().text = getString(R.string.format_string_space_string,
                priceFormatter.format(suburbanCostPerDistance), currencySymbol)
            tbTariffMinuteOfWaiting.asTwinRightThinTextCell().text = getString(R.string.format_string_space_string,
                priceFormatter.format(costPerMinute), currencySymbol)
        } ?: run {
            tbSupply.asTwinRightThinTextCell().text = ""
            tbTariffInCity.asTwinRightThinTextCell().text = ""
            tbTariffOutsideCity.asTwinRightThinTextCell().text = ""
            tbTariffMinuteOfWaiting.asTwinRightThinTextCell().text = ""
        }

        // Title and description are looked up by carClassType and resolved through
        // LocalizedStrings, so they update even when the class has no tariff.
        tvCellBlockText.text = LocalizedStrings.getScreenString(this@PriraVoFragment, resourceHelper.getClassBase(item.carClassType))
        tvCellBlockDescription.text = LocalizedStrings.getScreenString(this@PriraVoFragment, resourceHelper.getStaticClassValue(item.carClassType))
    }
}
