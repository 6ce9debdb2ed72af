package app.di

import app.sections.PriceChangedUseCase
import org.kodein.di.TypeReference

/**
 * A subclass of TypeToken keeps PriceChangedUseCase as its superclass type argument.
 */
public class SectionDistanceLookupTypeToken : TypeReference<PriceChangedUseCase>()
