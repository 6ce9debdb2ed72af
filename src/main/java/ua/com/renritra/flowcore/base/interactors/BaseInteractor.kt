/*
 * Root contract that pairs a navigator with a data provider; the out parameters let subtypes
 * narrow both.
 */
package ua.com.renritra.flowcore.base.interactors

interface BaseInteractor<out N : BaseInteractor.BaseNavigator, out D : BaseInteractor.BaseDataProvider> {
    interface BaseNavigator

    interface BaseDataProvider

    fun navigator(): N

    fun dataProvider(): D
}
