/*
 * Lists the map screen states and binds each one to a function object that sets up the view and
 * data providers. Callers pick a constant and call execute, which runs that function.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

enum class MapState(
    val expression: (MapUiProvider, MapDataProvider) -> Unit
) {
    Empty(EmptyState),
    Normal(NormalState),
    NoGps(NoGpsState),
    NoPermissions(NoPermissionsState),
    InvalidAddress(InvalidAddressState),
    AnotherCity(AnotherCityState),
    CreateOrder1Step(CreateOrder1StepState),
    CarSearching(CarSearchingState),
    CarFound(CarFoundState),
    Arrived(ArrivedState),
    Running(RunningState),
    Completed(CompletedState),
    Canceled(CanceledState),
    CanceledPayment(CanceledPaymentState);

    /**
     * Execute only delegates to the bound function and keeps no state of its own. Calling it twice
     * repeats every step of the sequence.
     */
    fun execute(uiProvider: MapUiProvider, dataProvider: MapDataProvider) {
        expression.invoke(uiProvider, dataProvider)
    }
}
