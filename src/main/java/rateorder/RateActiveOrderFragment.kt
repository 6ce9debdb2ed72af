/*
 * Shows a rating screen for one order, either delivery or ride-hailing, and sends a new star
 * rating onward to the hosting activity. The order uid and order system come from the fragment
 * arguments, and the view model loads the order with its rating as a Resource stream. Each loaded
 * result fills in the driver photo, the title, the description and the rating bar, and hands a
 * rating target to the activity. The rating bar starts disabled and is enabled only when the order
 * has no rating yet, so only a rating entered by the user leads to submitRating. Both casts of the
 * hosting activity fail at first use unless it implements OrderEventHandler and OrderCostHelper.
 */
package rateorder

import app.usecases.order.CachedActiveOrderProvider
import android.content.Context
import android.os.Bundle
import android.view.View
import ui.base2.ViewModelFragment
import app.order.state.OrderState
import app.order.text.buildMultiStopTitle
import app.order.text.getStopsCountText
import app.mapping.OrderTextFormatter
import app.mapping.OrderTimeFormatter
import app.imageloader.loadImageCircle as displayCircle
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_rate_active_order.*
import app.localization.getScreenString
import mapstate.OrderCostHelper
import orderui2.OrderEventHandler
import app.ui.observeNonNullInFragment
import app.extras.getOrderSystem
import app.extras.getOrderUid
import app.extras.putOrderSystem
import app.extras.putOrderUid
import app.order4.OrderSystem
import service.api.ServiceProvider
import resource.Resource
import activeorder5.ActiveOrderState as RideHailingOrderState
import ua.com.renritra.R
import ua.com.renritra.screen.activeorderrate.RateActiveOrderViewModel

class RateActiveOrderFragment :
    ViewModelFragment<RateActiveOrderViewModel>(R.layout.fragment_rate_active_order) {

    /**
     * Read lazily, so the arguments set by newInstance must be present before first access, or
     * requireArguments throws.
     */
    private val orderUid by lazy { requireArguments().getOrderUid() }
    private val orderSystem by lazy { requireArguments().getOrderSystem() }

    /**
     * The lazy cast runs on first use, which happens only in submitRating.
     */
    private val orderNavigator: OrderEventHandler by lazy { activity as OrderEventHandler }
    private val mapStateSelector: OrderCostHelper by lazy { activity as OrderCostHelper }

    private var lastOrder: CachedActiveOrderProvider.OrderWithRating? = null

    companion object {

        fun newInstance(
            orderUid: String,
            orderSystem: OrderSystem
        ): RateActiveOrderFragment {
            return RateActiveOrderFragment()
                .apply {
                    // Capacity two matches the two extras written here, which the lazy orderUid
                    // and orderSystem properties read back.
                    arguments = Bundle(2)
                        .putOrderUid(orderUid)
                        .putOrderSystem(orderSystem)
                }
        }
    }

    private fun findCreationTime(orderWithRating: CachedActiveOrderProvider.OrderWithRating): Date? {
        // Every branch of every helper below treats DELIVERY as delivery and any other system as
        // ride-hailing; each returns null when the matching order is absent.
        return when (orderSystem) {
            OrderSystem.DELIVERY -> orderWithRating.deliveryActiveOrder?.creationTime
            else -> orderWithRating.rideHailingActiveOrder?.creationTime
        }
    }

    private fun findDriverName(orderWithRating: CachedActiveOrderProvider.OrderWithRating): String? {
        return when (orderSystem) {
            // Returns the driver's avatar URL, not a name, and showOrder uses it as the image
            // model for the driver photo.
            OrderSystem.DELIVERY -> orderWithRating.deliveryActiveOrder?.driver?.avatarUrl
            else -> orderWithRating.rideHailingActiveOrder?.driver?.avatarUrl
        }
    }

    private fun createRatingTarget(orderWithRating: CachedActiveOrderProvider.OrderWithRating): ServiceProvider? {
        return when (orderSystem) {
            OrderSystem.DELIVERY -> orderWithRating.deliveryActiveOrder?.let {
                // Wraps the order in a state object with a false flag, so that the activity's
                // setRatingTarget gets a ServiceProvider.
                OrderState
                    .ActiveOrderState
                    .ExpiredState(it, false)
            }
            else -> {
                orderWithRating.rideHailingActiveOrder?.let {
                    RideHailingOrderState
                        .OrderBoundState
                        .SearchingOrderState(it, false)
                }
            }
        }
    }

    private fun buildOrderDescription(
        orderWithRating: CachedActiveOrderProvider.OrderWithRating,
        context: Context
    ): CharSequence? {
        return when (orderSystem) {
            OrderSystem.DELIVERY -> orderWithRating.deliveryActiveOrder?.buildMultiStopTitle(context)
            else -> orderWithRating.rideHailingActiveOrder?.let { OrderTextFormatter.tripDescription(it, context) }
        }
    }

    private fun buildOrderSubtitle(
        orderWithRating: CachedActiveOrderProvider.OrderWithRating,
        context: Context
    ): String? {
        return when (orderSystem) {
            OrderSystem.DELIVERY -> orderWithRating.deliveryActiveOrder?.getStopsCountText(context)
            else -> orderWithRating.rideHailingActiveOrder?.let { OrderTextFormatter.rateTripDriverLabel(it, context) }
        }
    }

    private fun showRating(orderWithRating: CachedActiveOrderProvider.OrderWithRating) {
        lastOrder = orderWithRating
        // An existing rating is only displayed; without one the user is allowed to rate
        val rating = orderWithRating.rating
        // A stored rating of 0f counts as no rating, so the bar is enabled. For example, a stored
        // 4.0 is shown while the bar stays disabled.
        if (rating != null && rating != 0f) {
            evrivelRatingView.rating = rating
        } else {
            evrivelRatingView.isEnabled = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        observeOrder()
    }

    private fun setupViews() {
        evrivelLinkActionOne.setOnClickListener {
            onBackClicked(it)
        }

        // The bar is disabled before its listener is attached, so the listener cannot submit
        // anything until showRating enables it.
        evrivelRatingView.isEnabled = false
        evrivelRatingView.setOnRatingChangedListener { _, rating ->
            onRatingChanged(newRating = rating)
        }
    }

    private fun onRatingChanged(newRating: Float) {
        // Programmatic changes to an already rated order arrive while the bar is disabled and are
        // dropped. A user rating of 4.6 rounds to 5 stars and 4.4 rounds to 4.
        if (evrivelRatingView.isEnabled) {
            submitRating(orderUid, newRating.roundToInt())
        }
    }

    private fun onBackClicked(view: View?) {
        activity?.onBackPressed()
    }

    private fun observeOrder() {

        val model: RateActiveOrderViewModel = viewModel
        // Each Resource emitted for this uid and system is routed to onOrderLoadResult.
        observeNonNullInFragment(
            model.getActiveOrder(orderUid, orderSystem),
            ::onOrderLoadResult
        )
    }

    private fun onOrderLoadResult(resource: Resource<CachedActiveOrderProvider.OrderWithRating>) {
        when (resource) {
            is Resource.Loading -> showProgress2()
            is Resource.Success -> showOrder(resource.data)
            is Resource.Error -> showError(resource.exception)
        }
    }

    override fun showError(e: Throwable) {
        hideProgress2()
        // A toast appears only when the exception has a localized message, but the error is
        // reported either way.
        e.localizedMessage?.let { showToast(it) }
        reportError(e)
    }

    private fun showOrder(orderWithRating: CachedActiveOrderProvider.OrderWithRating) {
        hideProgress2()

        ivDriverPhoto.displayCircle(
            model = findDriverName(orderWithRating),
            placeholderRes = R.drawable.ic_img_driver_avatar
        )

        evrivelTextViewTitle.text = getString(
            R.string.format_rate_order_card,
            getScreenString(R.string.orders_how_your_trip),
            findCreationTime(orderWithRating)?.let {
                // When there is no creation time, null is passed as the second format argument.
                OrderTimeFormatter.formatCreatedDate(
                    requiredContext,
                    it
                )
            }
        )

        val orderSubtitle = buildOrderSubtitle(orderWithRating, requiredContext)
        val orderDescription = buildOrderDescription(orderWithRating, requiredContext)

        with(orderDescriptionView) {
            // Null values leave the current subtitle or description on the view unchanged.
            orderSubtitle?.let { text = it }
            orderDescription?.let { description = it }
        }

        showRating(orderWithRating)

        // The target is set only when the order of the active system is present.
        createRatingTarget(orderWithRating)?.let {
            mapStateSelector.setRatingTarget(it)
        }
    }

    private fun submitRating(orderUid: String, stars: Int) {
        // The view model is told about the rating first, and only then is the activity told to
        // hide order info, clear the screen and show driver info with the star count.
        viewModel.handleLastTripRate(orderUid = orderUid)
        orderNavigator.hideOrderInfo()
        orderNavigator.clearScreen()
        orderNavigator.showDriverInfo(orderUid, stars, orderSystem)
    }

    override fun provideViewModelClass(): Class<RateActiveOrderViewModel> = RateActiveOrderViewModel::class.java
}
