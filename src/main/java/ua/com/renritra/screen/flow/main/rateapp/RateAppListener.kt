/*
 * Callback that the rate-app sheet fires after a successful store launch.
 */
package ua.com.renritra.screen.flow.main.rateapp

interface RateAppListener {

    fun onClickRateApp()

}
