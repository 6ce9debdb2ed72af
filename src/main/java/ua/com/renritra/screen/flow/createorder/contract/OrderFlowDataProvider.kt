/*
 * Read-only view of order-flow state that the navigator helper consults before choosing a screen.
 */
package ua.com.renritra.screen.flow.createorder.contract

import ua.com.renritra.models.UIOrderRequest

interface OrderFlowDataProvider {
    fun isCostDirty(): Boolean
    fun isPoolOrderCanBeCreated(): Boolean
    fun provideOrderRequest(): UIOrderRequest
}
