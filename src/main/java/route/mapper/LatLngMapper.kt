/*
 * Converts a UI address into a map coordinate by copying the latitude and longitude from its
 * uiData.
 */
package route.mapper

import app.address.UIAddress
import com.google.android.gms.maps.model.LatLng
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class LatLngMapper : BaseMapper<UIAddress, LatLng>() {

    override fun map(from: UIAddress): LatLng {
        val data = from.uiData
        return LatLng(data.lat, data.lng)
    }
}
