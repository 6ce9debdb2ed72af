/*
 * Captures the OrdersHistoryViewModel class-and-factory pair type as a Kodein key whose generics
 * survive erasure.
 */
package app.di

import kotlin.Pair
import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.history.OrdersHistoryViewModel

class OrdersHistoryViewModelProviderTypeToken : TypeReference<Pair<Class<OrdersHistoryViewModel>, () -> OrdersHistoryViewModel>>()
