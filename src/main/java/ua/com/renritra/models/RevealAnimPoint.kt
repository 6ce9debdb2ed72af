/*
 * Parcelable pair of screen pixel coordinates; fromView builds one from a view's current on-screen
 * location.
 */
package ua.com.renritra.models

import android.os.Parcelable
import android.view.View

import kotlinx.android.parcel.Parcelize

@Parcelize
class RevealAnimPoint(
    val x: Int,
    val y: Int
) : Parcelable {

    companion object {
        fun fromView(sharedView: View): RevealAnimPoint {
            val location = IntArray(2)
            // Fills index 0 with x and index 1 with y of the view's top-left corner.
            sharedView.getLocationOnScreen(location)

            return RevealAnimPoint(location[0], location[1])
        }
    }
}
