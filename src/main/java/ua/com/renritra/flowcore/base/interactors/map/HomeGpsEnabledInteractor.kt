/*
 * Extends BaseMapInteractor with route point and location actions, all returning Unit.
 * selectEntrance is the only one that also receives the current start point, as an Address2. Place
 * clicks arrive as a DestinationPlaceItem.
 */
package ua.com.renritra.flowcore.base.interactors.map

import android.view.View

import address.Address2
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem

interface HomeGpsEnabledInteractor: BaseMapInteractor {
    fun centerToMyLocation()
    fun selectFinishDestinationPoint(view: View)
    fun selectStartDestinationPoint(view: View)
    fun selectEntrance(view: View, startRoutePoint: Address2)
    fun onDestinationPlaceItemClick(item: DestinationPlaceItem)
}
