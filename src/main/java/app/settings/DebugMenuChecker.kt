/*
 * Reports, as a Single, whether the debug menu should be shown, taken from the order facade's user
 * state.
 */
package app.settings

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.core.SingleSource

import order4.OrderFacade

class DebugMenuChecker(private val dataSource: OrderFacade) {

    /**
     * Deferring makes each subscription read the user state afresh, not once when this method is
     * called.
     */
    fun shouldShowDebugMenu(): Single<Boolean> {
        return Single.defer { createDebugMenuSingle() }
    }

    private fun createDebugMenuSingle(): SingleSource<Boolean> {
        return Single.just(dataSource.increaseCarClassApi.userState.shouldShowDebugMenu())
    }
}
