package app.di

import app.sections.SectionDistanceLookup
import org.kodein.di.TypeReference

/**
 * A subclass of TypeToken keeps SectionDistanceLookup as its superclass type argument.
 */
public class SectionDistanceLookupTypeToken : TypeReference<SectionDistanceLookup>()
