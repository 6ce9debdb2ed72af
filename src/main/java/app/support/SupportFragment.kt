/*
 * An about-service screen made of tappable cells, plus a support cell that loads contact channels
 * and shows them in a bottom sheet. On view creation it wires the back button, subscribes to city
 * settings and asks the view model to load the current user. When settings arrive, every cell is
 * bound, and the insurance cell is shown only if it is enabled. Tapping support fetches StoreLink
 * items and opens a SupportBottomSheetHelper. The helper's pick comes back through onItemSelected
 * to handleAction, which dials a number or opens a URL depending on the link type.
 */
package app.support

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import app.address.StoreLink
import app.host.HostCallbacks as SheetHost
import uj.BaseBottomSheet
import app.city2.CitySettings
import app.di.ViewIds
import ua.com.renritra.util.bundle.AboutScreen
import app.layout.ContentLayout
import app.layout.getContentView
import app.layout.setTripleModuleCell
import app.localization.getScreenString
import app.navigation.ActivityNavigator
import app.views.ViewUtils
import app.ui.ext.hide
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.sidebar.aboutservice.AboutServiceActivity
import ua.com.renritra.screen.sidebar.dispatcher.DispatcherViewModel
import ui.base2.ViewModelFragment

open class SupportFragment
    : ViewModelFragment<DispatcherViewModel>(R.layout.fragment_dispatcher)
        , SupportBottomSheetHelper.SupportListener, SheetHost {

    companion object {

        fun create() = SupportFragment()

    }

    override fun provideViewModelClass(): Class<DispatcherViewModel> {
        return DispatcherViewModel::class.java
    }

    // Null until the first support tap succeeds, and each later success replaces it with a new
    // sheet. Before that, expandBottomSheet does nothing and isBottomSheetExpanded returns false.
    private var bottomSheetHelper: BaseBottomSheet? = null

    override fun expandBottomSheet() {
        bottomSheetHelper?.expand()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    // Runs on each settings emission from the subscription in onViewCreated, binding every cell
    // and its click listener again. The header is attached only after the cells are bound.
    private fun onCitySettingsReady(citySettings: CitySettings) {
        val isInsuranceEnabled = citySettings.isInsuranceEnabled

        bindSupportCell()
        bindTariffsCell()
        bindPaymentsCell()
        bindInsuranceCell(isInsuranceEnabled)
        bindIdleCell()
        bindDeliveryCell()

        ViewUtils.attachHeader(requireView().findViewById<ScrollView>(ViewIds.svContainer), requireView().findViewById<View>(ViewIds.llHeader))
    }

    private fun bindSupportCell() {
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmSupport).apply {
            setTripleModuleCell(iconRes = R.drawable.ic_chat_blue,
                    title = getScreenString(R.string.hp_support_title),
                    titleBold = false,
                    arrow = true)
            getContentView().setDebounceClickListener { openSupport() }
        }
    }

    private fun openSupport() {
        // Each tap issues a fresh request. On error defaultErrorHandle runs and no sheet is
        // opened.
        viewModel.getSupportSocialNetworksItems()
                .subscribe(
                        { messengerItems ->
                            showMessengers(messengerItems)
                        },
                        {
                            defaultErrorHandle(it)
                        }
                )
                .addToPauseDisposables()
    }

    private fun showMessengers(messengers: List<StoreLink>) {
        // This fragment is passed as the listener, so the user's pick returns through
        // onItemSelected.
        bottomSheetHelper = SupportBottomSheetHelper(requireView(), messengers, this).apply {
            init()
            open()
        }
    }

    private fun bindTariffsCell() {
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmTariffs).apply {
            setTripleModuleCell(iconRes = R.drawable.ic_arrow_small_right,
                    title = getScreenString(R.string.about_service_tariffs),
                    separator = false, contentLayout = ContentLayout.FULL_CONTENT)
            // The cast with as assumes the activity is an AboutServiceActivity, and any other host
            // throws ClassCastException. The delivery cell uses as? instead and does nothing
            // there.
            getContentView().setDebounceClickListener { (activity as AboutServiceActivity).showScreen(AboutScreen.TARIFFS) }
        }
    }

    private fun bindPaymentsCell() {
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmPayment).apply {
            setTripleModuleCell(iconRes = R.drawable.ic_arrow_small_right,
                    title = getScreenString(R.string.about_service_payment),
                    separator = false, contentLayout = ContentLayout.FULL_CONTENT)
            getContentView().setDebounceClickListener { (activity as AboutServiceActivity).showScreen(AboutScreen.PAYMENTS) }
        }
    }

    private fun bindInsuranceCell(isInsuranceEnabled: Boolean) {
        // When insurance is disabled, the cell is only hidden and never gets a click listener.
        if (isInsuranceEnabled) {
            requireView().findViewById<TripleModuleCellView>(ViewIds.tmInsurance).apply {
                setTripleModuleCell(iconRes = R.drawable.ic_arrow_small_right,
                        title = getScreenString(R.string.about_service_passenger_insurance),
                        separator = false, contentLayout = ContentLayout.FULL_CONTENT)
                getContentView().setDebounceClickListener { (activity as AboutServiceActivity).showScreen(AboutScreen.INSURANCE) }
            }
        } else {
            requireView().findViewById<View>(ViewIds.tmInsurance).hide()
        }
    }

    private fun bindIdleCell() {
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmIdle).apply {
            setTripleModuleCell(iconRes = R.drawable.ic_arrow_small_right,
                    title = getScreenString(R.string.about_service_idle_info),
                    separator = false)
            getContentView().setDebounceClickListener { (activity as AboutServiceActivity).showScreen(AboutScreen.IDLE) }
        }
    }

    private fun bindDeliveryCell() {
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmDelivery).apply {
            setTripleModuleCell(iconRes = R.drawable.ic_arrow_small_right, title = getScreenString(R.string.car_info_delivery_title), separator = false, contentLayout = ContentLayout.FULL_CONTENT)
            getContentView().setDebounceClickListener { (activity as? AboutServiceActivity)?.showScreen(AboutScreen.DELIVERY) }
        }
    }

    private fun handleAction(item: StoreLink) {
        when(item) {
            is StoreLink.CustomerServiceLink -> {
                // Customer service links dial their number instead of opening a URL.
                ActivityNavigator.dialPhone(requireContext(), item.customerServiceNumber)
            }
            is StoreLink.ViberLink -> {
                // The user's phone is appended directly to the link URL. If the user or the phone
                // is not loaded yet, the tap does nothing.
                viewModel.me?.phone?.also { phone ->
                    ActivityNavigator.openUrlWithFallback(requiredContext, item.url + phone, item.appUrl, item.webUrl)
                }
            }
            is StoreLink.MessengerLink -> {
                // Messenger and Telegram links open their url and also pass appUrl and webUrl to
                // openUrlWithFallback.
                ActivityNavigator.openUrlWithFallback(requiredContext, item.url, item.appUrl, item.webUrl)
            }
            is StoreLink.TelegramLink -> {
                ActivityNavigator.openUrlWithFallback(requiredContext, item.url, item.appUrl, item.webUrl)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(ViewIds.ibBack).setOnClickListener(this::onBackClick)
        viewModel.getCitySettings()
                .subscribe(this::onCitySettingsReady, this::defaultErrorHandle)
                .addToPauseDisposables()

        // This loads viewModel.me, which the Viber branch of handleAction reads when a link is
        // tapped.
        viewModel.loadMe()
    }

    override fun onItemSelected(item: StoreLink) = handleAction(item)

    // Returns false when no sheet has been shown yet.
    override fun isBottomSheetExpanded(): Boolean = bottomSheetHelper?.isExpanded() ?: false

}
