/*
 * Kodein TypeReference for a pair of ActiveOrderChangePriceViewModel's class and its no-argument
 * factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.activeorderchangeprice.ActiveOrderChangePriceViewModel

class ActiveOrderChangePriceViewModelEntryType : TypeReference<Pair<Class<ActiveOrderChangePriceViewModel>, () -> ActiveOrderChangePriceViewModel>>()
