/*
 * A Kodein type reference that captures the generic pair of CityListViewModel's class and its
 * factory lambda.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.citylist.CityListViewModel

internal class CityListViewModelProvider :
    TypeReference<Pair<Class<CityListViewModel>, () -> CityListViewModel>>()
