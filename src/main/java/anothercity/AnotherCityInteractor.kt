package anothercity

import android.view.View
import ff.GpsState

/** Taps on the superapp home widget shown when the rider is in another city. */
interface AnotherCityInteractor {
    fun onStartRoute(view: View, state: GpsState)

    fun onChangeCity()
}
