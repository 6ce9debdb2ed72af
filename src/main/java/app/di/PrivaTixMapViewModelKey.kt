package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.map.v2.privatix.PrivaTixMapViewModel

/**
 * Key matching the pair returned by PrivaTixMapViewModelProvider.
 */
class PrivaTixMapViewModelKey :
  TypeReference<Pair<Class<PrivaTixMapViewModel>, () -> PrivaTixMapViewModel>>()
