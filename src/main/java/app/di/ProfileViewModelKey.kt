/*
 * Kodein key for the OrderFlowProvider class paired with its factory lambda.
 */
package app.di

import org.kodein.di.TypeReference
import orderflow.OrderFlowProvider

class ProfileViewModelKey : TypeReference<Pair<Class<OrderFlowProvider>, () -> OrderFlowProvider>>()
