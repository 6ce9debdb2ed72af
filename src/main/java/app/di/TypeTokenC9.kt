package app.di

import app.sections.SectionDistanceLookup
import org.kodein.di.TypeReference

/**
 * The subclass fixes SectionDistanceLookup as its superclass type argument.
 */
class TypeTokenC9 : TypeReference<SectionDistanceLookup>()
