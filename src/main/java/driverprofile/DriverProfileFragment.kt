/*
 * Shows a driver's header, an optional vehicle description and a list of the driver's feedbacks.
 * The driver, vehicle and product type are read lazily from the arguments that newInstance builds.
 * onViewCreated binds the header and attaches the adapter. onActivityCreated, which runs
 * afterwards, starts the feedback request, so the list is already wired when results arrive. The
 * subscription is added to the view disposables, and results go straight into the adapter or to
 * showError.
 */
package driverprofile

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import ui.base2.ViewModelFragment
import ua.com.renritra.view.init.initVehicleDriverProfile
import ua.com.renritra.models.orderdetails.UIVehicle
import app.ui.ext.hide
import app.intent.driver
import app.intent.getProductTypeOrNull
import app.intent.vehicle
import app.intent.putDriver
import app.intent.putProductType
import app.intent.putVehicle
import kotlinx.android.synthetic.main.fragment_driver_profile.*
import app.order.ui2.Driver
import app.order.ui2.Vehicle
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.R
import ua.com.renritra.screen.profile.DriverProfileViewModel

@StabilityInferred(parameters = 0)
class DriverProfileFragment :
        ViewModelFragment<DriverProfileViewModel>(R.layout.fragment_driver_profile) {

    /**
     * The !! throws if the arguments carry no driver; newInstance always stores one. NONE means
     * the lazy value has no synchronization.
     */
    private val driver: Driver by lazy(LazyThreadSafetyMode.NONE) { arguments?.driver!! }

    private val carArgs: Vehicle? by lazy(LazyThreadSafetyMode.NONE) { arguments?.vehicle }

    /**
     * The product type is stored only together with a vehicle; without one, this yields an empty
     * string.
     */
    private val productTypeArg: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getProductTypeOrNull().orEmpty() }

    /**
     * The adapter is a fragment field, so a recreated view reattaches the same instance.
     */
    private val adapter = DriverFeedbackAdapter()

    override fun provideViewModelClass() = DriverProfileViewModel::class.java

    private fun setupRecycler() {
        feedbackList.layoutManager = LinearLayoutManager(requiredContext)
        feedbackList.adapter = adapter
        // The list does not scroll on its own; it moves with svDriverProfile, whose scroll drives
        // the header's elevation.
        feedbackList.isNestedScrollingEnabled = false
        svDriverProfile.setScrollElevationDependency(llDriverProfileHeader)
        (feedbackList.itemAnimator as SimpleItemAnimator).run {
            supportsChangeAnimations = false
        }
    }

    private fun bindDriverInfo() {
        // The header receives the driver together with the feedback limit that the view model
        // supplies.
        driverHeader.bindDriver(driver, viewModel.getRemoteFeedbackLimit())
        // When there is no vehicle argument, the car description block is hidden.
        carArgs?.apply {
            tmCarDescription.initVehicleDriverProfile(UIVehicle(licensePlate, make, model, color, comfortLevel.orEmpty()), productTypeArg)
        } ?: tmCarDescription.hide()
    }

    private fun loadFeedbacks() {
        viewModel.getDriverFeedbacks(driver.uid).subscribe({
            adapter.setItems(it)
        }, {
            showError(it)
        }).addToViewDisposables()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadFeedbacks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton.setOnClickListener { onBackClick(it) }
        bindDriverInfo()
        setupRecycler()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    companion object {
        fun newInstance(driver: Driver, vehicle: Vehicle?, productType: String) = DriverProfileFragment().apply {
            // Bundle(3) is sized for driver, vehicle and product type. The product type is written
            // only when a vehicle is present, matching how productTypeArg reads it.
            arguments = Bundle(3).apply {
                putDriver(driver)
                vehicle?.let {
                    putVehicle(it)
                    putProductType(productType)
                }
            }
        }
    }
}
