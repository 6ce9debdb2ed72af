/*
 * A Kodein type reference that captures OrderFlowCostPickerViewModel's class-and-factory pair, the
 * type that OrderFlowCostPickerViewModelProvider returns.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.createorder.screen.OrderFlowCostPickerViewModel

internal class OrderFlowCostPickerViewModelProviderToken :
    TypeReference<Pair<Class<OrderFlowCostPickerViewModel>, () -> OrderFlowCostPickerViewModel>>()
