/*
 * Kodein TypeReference matching the Pair that OrderOptionsViewModelProvider returns.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.orderoptions.OrderOptionsViewModel

class OrderOptionsViewModelEntryType : TypeReference<Pair<Class<OrderOptionsViewModel>, () -> OrderOptionsViewModel>>()
