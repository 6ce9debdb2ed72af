/*
 * Shows a driver's profile: the driver card, an optional vehicle card and a list of passenger
 * reviews. newInstance packs the inputs into the arguments bundle, and lazy properties read them
 * back on first access. onViewCreated binds the cards and sets up the list. onActivityCreated,
 * which runs after it, loads the driver's feedbacks into the adapter.
 */
package ua.com.renritra.screen.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_driver_profile.*
import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UIVehicle
import ua.com.renritra.models.orderdetails.UiDriver
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.util.bundle.driver
import ua.com.renritra.util.bundle.productType
import ua.com.renritra.util.bundle.vehicle
import ua.com.renritra.util.bundle.setDriver
import ua.com.renritra.util.bundle.setProductType
import ua.com.renritra.util.bundle.setVehicle
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.view.init.initVehicleDriverProfile

class DriverProfileFragment :
    AbsMvvmFragment<DriverProfileViewModel>(R.layout.fragment_driver_profile) {
    /**
     * The arguments must hold a driver; without one, the first access throws.
     */
    private val driver by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.driver!!
    }
    private val vehicle by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.vehicle
    }
    private val productType by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty string. This also happens whenever no vehicle was passed, because
        // newInstance stores the product type only alongside a vehicle.
        arguments?.productType ?: ""
    }

    private val reviewsAdapter = DriverReviewsAdapter()

    companion object {

        fun newInstance(driver: UiDriver, vehicle: UIVehicle?, productType: String) =
            DriverProfileFragment().apply {
                arguments = Bundle(3).apply {
                    setDriver(driver)
                    // A null vehicle leaves both keys unset, so bindDriverCards later hides the
                    // vehicle card.
                    if (vehicle != null) {
                        setVehicle(vehicle)
                        setProductType(productType)
                    }
                }
            }
    }

    override fun provideViewModelClass(): Class<DriverProfileViewModel> =
        DriverProfileViewModel::class.java

    private fun setupReviewsList() {
        with(rvPassengersReviews) {
            layoutManager = LinearLayoutManager(forceContext)
            adapter = reviewsAdapter
            // The list does not scroll by itself. It moves with the enclosing scroll view, which
            // is linked to the header through setScrollElevationDependency.
            isNestedScrollingEnabled = false
            svDriverProfile.setScrollElevationDependency(llDriverProfileHeader)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun bindDriverCards() {
        driverView.setDriver(driver)
        if (vehicle != null) tmCarDescription.initVehicleDriverProfile(vehicle!!, productType) else tmCarDescription.gone()
    }

    private fun loadReviews() {
        // Successful results replace the adapter's items through updateItems, and failures go to
        // showError. The subscription is registered with the view's subscriptions.
        viewModel.getDriverFeedbacks(driver.uid).subscribe(reviewsAdapter::updateItems, this::showError)
            .addToViewSubscriptions()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the list already has its adapter when results arrive.
        loadReviews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ibClose.setOnClickListener { activity?.onBackPressed() }

        bindDriverCards()
        setupReviewsList()
    }
}
