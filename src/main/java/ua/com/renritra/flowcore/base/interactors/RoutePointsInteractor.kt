/*
 * Contract for the route step. The data provider splits the route into one start point and a list
 * of intermediate and finish points, publishes each as an Observable, and also tracks an entrance
 * number and an extra cost stream. Every navigator call receives the step item's View container.
 */
package ua.com.renritra.flowcore.base.interactors

import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseNavigator
import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseDataProvider
import android.view.View
import io.reactivex.Observable
import ua.com.renritra.flowcore.stepitems.FlowStepItem
import ua.com.renritra.models.UIAddress

interface RoutePointsInteractor : BaseInteractor<RoutePointsInteractor.Navigator, RoutePointsInteractor.DataProvider> {

    interface Navigator : BaseNavigator {
        /**
         * The only navigator call that also takes the FlowStepItem and a transitionContainer
         * string.
         */
        fun selectStartRoutePointEntrance(
            flowStepItem: FlowStepItem,
            stepItemContainer: View,
            transitionContainer: String
        )

        fun selectStartRoutePoint(stepItemContainer: View)

        fun selectFinishRoutePoint(stepItemContainer: View)

        fun addFinishRoutePoint(stepItemContainer: View)

        fun editIntermediateAndFinishRoutePoints(stepItemContainer: View)
    }

    interface DataProvider : BaseDataProvider {
        fun getStartRoutePoint(): UIAddress?

        fun setStartRoutePoint(startRoutePoint: UIAddress)

        /**
         * Returns a nullable list, while setIntermediateAndFinishRoutePoints takes a non-null one.
         */
        fun getIntermediateAndFinishRoutePoints(): List<UIAddress>?

        fun setIntermediateAndFinishRoutePoints(routePoints: List<UIAddress>)

        fun setFinishRoutePoint(finishRoutePoint: UIAddress)

        /**
         * Shares its name with the navigator's addFinishRoutePoint, but takes the address rather
         * than a View.
         */
        fun addFinishRoutePoint(finishRoutePoint: UIAddress)

        fun startRoutePointObservable(): Observable<UIAddress>

        fun otherRoutePointObservable(): Observable<List<UIAddress>>

        fun extraCostObservable(): Observable<Int>

        fun getEntrance(): Int

        fun setEntrance(entrance: Int)

        fun entranceObservable(): Observable<Int>
    }
}
