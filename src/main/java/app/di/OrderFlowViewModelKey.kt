/*
 * Captures the pair of the OrderFlowViewModel class and its factory lambda.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.createorder.screen.OrderFlowViewModel

class OrderFlowViewModelKey : TypeReference<Pair<Class<OrderFlowViewModel>, () -> OrderFlowViewModel>>()
