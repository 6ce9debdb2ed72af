package app.di

import app.sections.PriceChangedUseCase
import org.kodein.di.TypeReference

/**
 * The subclass fixes PriceChangedUseCase as its superclass type argument.
 */
class TypeTokenC9 : TypeReference<PriceChangedUseCase>()
