/*
 * Shows one order taken from the fragment arguments as a list of items, and sends taps on item
 * views to rating, accident reporting, lost-items reporting, the support sheet or the driver
 * profile. The order is read lazily from the arguments. The adapter is created in onCreate,
 * attached in onViewCreated and filled again on every onStart. The trip report and accident report
 * dialogs call back into this fragment through listener interfaces, and the Rx subscriptions they
 * trigger are added to onStopDisposable. Back presses are taken over only while the support sheet
 * is expanded, so the first press closes the sheet.
 */
package ua.com.renritra.screen.orderdetails

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import kotlinx.android.synthetic.main.fragment_order_details.*

import ua.com.renritra.R
import ua.com.renritra.interfaces.OnReportAccidentDialogListener
import ua.com.renritra.interfaces.OnSendTripReportDialogListener
import ua.com.renritra.interfaces.OrderDetailsListener
import ua.com.renritra.models.SupportSocialNetworkItem
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.models.orderdetails.UIOrderDetailsItem
import ua.com.renritra.models.orderdetails.isCanceledOrder
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.flow.BackPressDispatcher
import ua.com.renritra.screen.flow.createorder.screen.BaseBottomSheetHelper
import ua.com.renritra.screen.orderdetails.adapter.OrderDetailsAdapter
import ua.com.renritra.screen.sidebar.dispatcher.SupportBottomSheetHelper
import ua.com.renritra.uicomponents.util.view.invisible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.relativeTimeHeader
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.util.bundle.order
import ua.com.renritra.util.bundle.setOrder
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.view.notification.notifications.ReportAccidentNotification

class OrderDetailsFragment :
    AbsMvvmFragment<OrderDetailsViewModel>(R.layout.fragment_order_details),
    ItemClickListener<UIOrderDetailsItem>,
    OnSendTripReportDialogListener,
    OnReportAccidentDialogListener,
    SupportBottomSheetHelper.SupportBottomSheetListener,
    BackPressDispatcher {

    /**
     * Throws on first access if the arguments hold no order, so the fragment must be created
     * through newInstance.
     */
    private val orderDetails: UIOrderDetails by lazy(LazyThreadSafetyMode.NONE) { getOrderDetails(arguments) }
    /**
     * Null when the host activity does not implement OrderDetailsListener; rating and lost-items
     * taps then open nothing.
     */
    private val callback: OrderDetailsListener? by lazy(LazyThreadSafetyMode.NONE) { activity as? OrderDetailsListener }
    private var adapter: OrderDetailsAdapter? = null
    /**
     * Stays null until the support sheet is first shown, so back presses pass through until then.
     */
    private var bottomSheetHelper: BaseBottomSheetHelper? = null

    companion object {
        fun getOrderDetails(args: Bundle?): UIOrderDetails {
            return args?.order!!
        }

        fun newInstance(order: UIOrderDetails): OrderDetailsFragment {
            return OrderDetailsFragment().apply {
                // The bundle is sized for its single order entry.
                arguments = Bundle(1).setOrder(order)
            }
        }
    }

    override fun provideViewModelClass(): Class<OrderDetailsViewModel> = OrderDetailsViewModel::class.java

    override fun interceptsBackPress(): Boolean {
        return bottomSheetHelper?.isExpanded() ?: false
    }

    override fun handleBackPress() {
        bottomSheetHelper?.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter gets a lambda rather than the order itself, so it reads orderDetails
        // whenever it needs it.
        adapter = OrderDetailsAdapter { orderDetails }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so the items are supplied to an adapter that is
        // already attached to the list.
        adapter?.updateItems(orderDetails.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ibClose.setOnClickListener { activity?.onBackPressed() }
        // Only the button is hidden; its click listener below is still set.
        if (orderDetails.isCanceledOrder()) {
            ibPdf.invisible()
        }
        ibPdf.setOnClickListener { requestTripReport() }
        tvTitle.text = orderDetails.createdAt.time.relativeTimeHeader(forceContext)
        setupRecyclerView()
        viewModel.trackTripsEvent("Trip Details Screen")
        viewModel.loadMe()
    }

    private fun setupRecyclerView() {
        adapter?.setItemClickListener(this)
        rvOrderDetails.layoutManager = LinearLayoutManager(forceContext)
        rvOrderDetails.adapter = adapter
        rvOrderDetails.setHasFixedSize(true)
        rvOrderDetails.setScrollElevationDependency(llOrderDetailsHeader)
        (rvOrderDetails.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onSupportItemClick(item: SupportSocialNetworkItem) {
        openSupportMessenger(item)
    }

    /**
     * Only the listed child view ids do anything; other ids are ignored. The rating view's tag
     * must hold a Float, or the cast throws.
     */
    override fun onItemClick(item: UIOrderDetailsItem, position: Int, view: View) = runDebounceClickCode {
        when (view.id) {
            R.id.rbDriverRating -> rateTrip((view.tag as Float))
            R.id.tvActiveOrderHelpAccident -> openReportAccidentDialog()
            R.id.tvActiveOrderHelpLostStuffs -> reportSolnoLio()
            R.id.tvActiveOrderHelpCallSupport -> showSupportSheet()
            R.id.vOrderDetailsDriverContent -> openDriverProfile()
        }
    }

    override fun sendTripReport(email: String) {
        // Progress is shown on subscribe and hidden when the stream ends; errors go to showError
        // and success does nothing more.
        viewModel.sendOrderReport(orderDetails.uid, email)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .doOnError { hideProgress() }
                .subscribe({}, this::showError)
                .addTo(onStopDisposable)
    }

    override fun reportAccident() {
        // On success a ReportAccidentNotification is sent; failures are shown through showError.
        viewModel.reportAccident(orderDetails.uid)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .doOnError { hideProgress() }
                .subscribe({ notificator.send(ReportAccidentNotification(forceContext)) }, this::showError)
                .addTo(onStopDisposable)
    }

    private fun rateTrip(rate: Float) {
        // Tapping the rating already stored does nothing. With tripRate 4.0, a tap of 4.5 opens
        // the rating screen with 4, because toInt truncates.
        if (orderDetails.tripRate != rate) {
            viewModel.trackTripsEvent("Rate Trip Tap")
            scheduleAdapterRefresh()
            callback?.showRateDriverFragment(orderDetails, rate.toInt())
        }
    }

    // Refreshes the second list item shortly after the rating screen is opened
    private fun scheduleAdapterRefresh() {
        // Item position 1 is hard-coded and is refreshed 500 ms later through the title view's
        // message queue.
        tvTitle.postDelayed({
            adapter?.notifyItemChanged(1)
        }, 500)
    }

    private fun openDriverProfile() {
        val driver = orderDetails.driver
        val vehicle = orderDetails.vehicle
        // Both the driver and the vehicle must be present, otherwise the tap is ignored.
        if (driver != null && vehicle != null) {
            viewModel.trackTripsEventParam("Driver Profile", "Source", " Trip Details")
            Launcher.startDriverInfoActivity(forceContext, driver, vehicle, orderDetails.carClassType)
        }
    }

    private fun reportSolnoLio() {
        viewModel.trackTripsEventParam("Lost Things", "Source", " Trip Details")
        // A missing vehicle is passed as an empty string.
        callback?.reportSolnoLio(orderDetails.uid, orderDetails.vehicle?.represent().orEmpty())
    }

    private fun openSupportMessenger(item: SupportSocialNetworkItem) {
        when (item) {
            SupportSocialNetworkItem.PhoneCall -> Launcher.startCallActivity(forceContext, viewModel.dispatchingPhone)
            SupportSocialNetworkItem.Telegram, SupportSocialNetworkItem.Facebook ->
                Launcher.startSupportMessenger(forceContext, item.url, item.urlMarket, item.urlBrowser)
            // Viber needs the user's phone appended to item.url; without a user or phone nothing
            // is launched.
            SupportSocialNetworkItem.Viber ->
                viewModel.user?.phone?.let { phone ->
                    Launcher.startSupportMessenger(forceContext, item.url + phone, item.urlMarket, item.urlBrowser)
                }
            else -> {
                //nothing
            }
        }
    }

    private fun showSupportSheet() {
        // Each call builds a new helper and replaces the stored one. view!! relies on this being
        // reached only from item taps while the view exists.
        val helper = SupportBottomSheetHelper(view!!, viewModel.getSupportMessengersItems(), this)
        helper.init()
        helper.open()
        bottomSheetHelper = helper
    }

    private fun openReportAccidentDialog() {
        viewModel.trackTripsEventParam("Report An Accident Tap", "Source", " Trip Details")
        // The dialog reports back through this fragment's reportAccident.
        Launcher.Dialogs.startReportAccidentDialog(activity, this)
    }

    private fun requestTripReport() {
        // If the user or their email is missing, the PDF tap does nothing.
        viewModel.user?.email?.let { openTripReportDialog(it) }
    }

    private fun openTripReportDialog(email: String) {
        viewModel.trackTripsEventParam("Trip Report Tap", "Source", " Trip Details")
        // The dialog returns the chosen email through sendTripReport.
        Launcher.Dialogs.startSendTripReportDialog(activity, email, this)
    }
}
