package app.di

import app.sections.SectionDistanceLookup
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps SectionDistanceLookup as its superclass type argument.
 */
public class SectionDistanceLookupTypeToken : TypeToken<SectionDistanceLookup>()
