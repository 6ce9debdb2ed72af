package app.di

import app.source.HomeMapStateUseCase
import org.kodein.di.TypeReference

/**
 * The subclass fixes HomeMapStateUseCase as the type argument; changing the import changes the type
 * it carries.
 */
class TypeTokenAd : TypeReference<HomeMapStateUseCase>()
