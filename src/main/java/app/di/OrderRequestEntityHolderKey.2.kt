package app.di

import di.core.TypeToken
import order.request.OrderRequestEntityHolder

/**
 * Key class whose type argument is OrderRequestEntityHolder, the looked-up type.
 */
internal class OrderRequestEntityHolderKey : TypeToken<OrderRequestEntityHolder>()
