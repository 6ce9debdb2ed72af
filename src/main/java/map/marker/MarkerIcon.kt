/*
 * Sealed hierarchy recording a marker's bitmap and whether it was drawn selected or plain, so when
 * expressions over it can be exhaustive.
 */
package map.marker

import com.google.android.gms.maps.model.BitmapDescriptor

sealed class MarkerIcon {
    sealed class BitmapIcon : MarkerIcon() {
        sealed class SelectableIcon : BitmapIcon() {
            class SelectedIcon(val bitmap: BitmapDescriptor) : SelectableIcon()
        }

        sealed class PlainIcon : BitmapIcon() {
            class PlainBitmapIcon(val bitmap: BitmapDescriptor) : PlainIcon()
        }
    }
}
