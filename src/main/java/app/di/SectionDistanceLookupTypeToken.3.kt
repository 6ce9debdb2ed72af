package app.di

import app.sections.SectionDistanceLookup
import di.core.e0_2

/**
 * Type token for looking up SectionDistanceLookup.
 */
class SectionDistanceLookupTypeToken : e0_2<SectionDistanceLookup>()
