/*
 * Displays each car class's rates as a horizontal list of classes and four value cells: supply,
 * distance in the city, distance outside it, and waiting minutes. The presenter pushes the classes
 * and the country info through showRates. showRates fills the adapter and binds the first class to
 * the cells. Tapping a class moves the adapter's selection and rebinds the cells from that class's
 * tariff. showRates must run before any bindTariffs call, because countryInfo is lateinit and the
 * list has no items to tap until then.
 */
package ua.com.renritra.screen.sidebar.aboutservice.tariffs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.NumberFormat
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_about_tariffs.view.*
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.models.UICarClass
import ua.com.renritra.screen.base.AbsMvpTransitionFragment
import ua.com.renritra.uicomponents.util.cell.getThinTextCellViewRight
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.getStringL

class PriraVoFragment : AbsMvpTransitionFragment<PriraVoContract.Presenter, PriraVoContract.View>(R.layout.fragment_about_tariffs), PriraVoContract.View {

    private val presenter: PriraVoPresenter by instance()

    private lateinit var adapter: TariffsAdapter
    /**
     * Prices use US grouping and separators and, once onCreate has run, zero to two fraction
     * digits: 12.0 shows as 12, 7.5 as 7.5 and 1234.567 as 1,234.57.
     */
    private val formatter = NumberFormat.getNumberInstance(Locale.US)
    private lateinit var countryInfo: CountryInfo

    override fun provideView(): PriraVoFragment = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = TariffsAdapter()
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 2
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button defers to the activity's back handling; if the fragment is detached,
        // activity is null and the tap does nothing.
        requireView().ibClose.setOnClickListener {
            activity?.onBackPressed()
        }
        adapter.setItemClickListener(object : ItemClickListener<UICarClass> {
            override fun onItemClick(item: UICarClass, position: Int, clickedView: android.view.View) {
                // Selection moves before the cells are rebound, so the list's highlighted
                // animation and the shown prices change on the same tap.
                adapter.setSelectedPosition(position)
                bindTariffs(item)
            }
        })
        requireView().rvTariffs.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().rvTariffs.adapter = adapter

        // Each of the four calls below sets up one value cell with its label,
        // end-and-vertically-centred gravity and animate enabled; bindTariffs later writes only
        // the cells' right-hand text.
        initSupplyCell()
        clearHideViewsFlag()

        startElevationAnimations()
        showHiddenViews()


    }

    private fun initSupplyCell() {
        requireView().tbSupply.initView(getStringL(R.string.tariffs_car_feed), gravity = Gravity.END or Gravity.CENTER_VERTICAL, animate = true)
    }

    private fun clearHideViewsFlag() {
        requireView().tbTariffInCity.initView(getStringL(R.string.tariffs_km_in_city), gravity = Gravity.END or Gravity.CENTER_VERTICAL, animate = true)
    }

    private fun startElevationAnimations() {
        requireView().tbTariffOutsideCity.initView(getStringL(R.string.tariffs_km_out_city), gravity = Gravity.END or Gravity.CENTER_VERTICAL, animate = true)
    }

    private fun showHiddenViews() {
        requireView().tbTariffMinuteOfWaiting.initView(getStringL(R.string.tariffs_wait_minute), gravity = Gravity.END or Gravity.CENTER_VERTICAL, animate = true)
    }

    override fun provideViewsForTransitionHide(): List<android.view.View> = emptyList()

    override fun showRates(list: List<UICarClass>, countryInfo: CountryInfo) {
        this.countryInfo = countryInfo
        adapter.updateItems(list)
        // The first class is shown to match the adapter's default selectedPosition of 0. An empty
        // list binds nothing.
        list.firstOrNull()?.let { bindTariffs(it) }
    }

    private fun bindTariffs(carClass: UICarClass) {
        // A class without a tariff returns here, and the cells keep the previously bound class's
        // values.
        val tariff = carClass.tariff ?: return
        // All four values come from the same format string with the country's symbol and the
        // formatted number, so every cell shares one currency presentation.
        val formattedSupply = getString(R.string.format_tariff_value, countryInfo.symbol, formatter.format(tariff.costMin))
        requireView().tbSupply.getThinTextCellViewRight().text = formattedSupply

        val formattedTariffInCity = getString(R.string.format_tariff_value, countryInfo.symbol, formatter.format(tariff.costPerDistance))
        requireView().tbTariffInCity.getThinTextCellViewRight().text = formattedTariffInCity

        val formattedTariffOutsideCity = getString(R.string.format_tariff_value, countryInfo.symbol, formatter.format(tariff.suburbanCostPerDistance))
        requireView().tbTariffOutsideCity.getThinTextCellViewRight().text = formattedTariffOutsideCity

        val formattedMinuteWaiting = getString(R.string.format_tariff_value, countryInfo.symbol, formatter.format(tariff.costPerMinute))
        requireView().tbTariffMinuteOfWaiting.getThinTextCellViewRight().text = formattedMinuteWaiting

    }

    override fun providePresenter(): PriraVoPresenter = presenter
}
