package app.di

import di.core.TypeToken
import ua.com.renritra.screen.flow.countrylist.newversion.NewCountriesListViewModel

/**
 * Type key matching the pair type that NewCountriesListViewModelBinding returns.
 */
class NewCountriesListViewModelKey : TypeToken<Pair<Class<NewCountriesListViewModel>, () -> NewCountriesListViewModel>>()
