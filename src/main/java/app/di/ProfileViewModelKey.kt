package app.di

import di.core.TypeToken
import orderflow.OrderFlowProvider

/**
 * Key for an OrderFlowProvider pair despite the profile name.
 */
class ProfileViewModelKey : TypeToken<Pair<Class<OrderFlowProvider>, () -> OrderFlowProvider>>()
