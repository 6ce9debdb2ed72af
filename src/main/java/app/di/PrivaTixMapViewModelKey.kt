package app.di

import di.core.TypeToken
import ua.com.renritra.screen.flow.map.v2.privatix.PrivaTixMapViewModel

/**
 * Key matching the pair returned by PrivaTixMapViewModelProvider.
 */
class PrivaTixMapViewModelKey :
  TypeToken<Pair<Class<PrivaTixMapViewModel>, () -> PrivaTixMapViewModel>>()
