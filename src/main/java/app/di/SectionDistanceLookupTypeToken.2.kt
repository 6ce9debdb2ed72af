package app.di

import app.sections.SectionDistanceLookup
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is SectionDistanceLookup.
 */
class SectionDistanceLookupTypeToken : TypeToken<SectionDistanceLookup>()
