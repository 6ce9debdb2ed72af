/*
 * Captures the class-and-factory pair type that NewCountriesListViewModelBinding returns.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.countrylist.newversion.NewCountriesListViewModel

class NewCountriesListViewModelKey : TypeReference<Pair<Class<NewCountriesListViewModel>, () -> NewCountriesListViewModel>>()
