package app.di

import app.ride2.MainScreenLoader
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps MainScreenLoader as the reified type.
 */
class MainScreenLoaderTypeToken : TypeReference<MainScreenLoader>()
