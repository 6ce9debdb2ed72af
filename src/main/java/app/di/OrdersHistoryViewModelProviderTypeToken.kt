package app.di

import cb.Pair
import di.core.TypeToken
import ua.com.renritra.screen.sidebar.history.OrdersHistoryViewModel

/**
 * Typed to OrdersHistoryViewModel exactly, so it does not match the out ViewModel pair tokens.
 */
class OrdersHistoryViewModelProviderTypeToken : TypeToken<Pair<Class<OrdersHistoryViewModel>, () -> OrdersHistoryViewModel>>()
