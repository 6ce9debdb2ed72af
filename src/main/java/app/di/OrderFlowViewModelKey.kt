package app.di

import di.core.TypeToken
import ua.com.renritra.screen.flow.createorder.screen.OrderFlowViewModel

/**
 * Key whose pair type matches what OrderFlowViewModelBinding returns.
 */
class OrderFlowViewModelKey : TypeToken<Pair<Class<OrderFlowViewModel>, () -> OrderFlowViewModel>>()
