/*
 * Hosts DriverProfileFragment in the frame container, building it from the driver, vehicle and
 * product type carried in the launching intent's bundle.
 */
package ua.com.renritra.screen.profile

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import ua.evrivel.base.BaseActivity
import driverprofile.DriverProfileFragment
import fragments.replaceFragment
import app.intent.getBundle
import app.intent.driver
import app.intent.productType
import app.intent.vehicle
import ua.com.renritra.R

@StabilityInferred(parameters = 0)
class DriverProfileActivity : BaseActivity(R.layout.activity_frame_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns early if the activity is already finishing after base setup, so no fragment is
        // created.
        if (isFinishing) return
        supportActionBar?.hide()

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it. The bundle and the driver must be present, or the force-unwraps throw.
        if (savedInstanceState == null) {
            val bundle = intent.getBundle()!!
            val driver = bundle.driver
            val vehicle = bundle.vehicle
            val productType = bundle.productType
            val fragment = DriverProfileFragment.newInstance(driver!!, vehicle, productType)
            supportFragmentManager.replaceFragment(fragment, R.id.flContainer, false)
        }
    }
}
