package app.di

import app.sections.SectionDistanceLookup
import di.core.e0_2

/**
 * The subclass fixes SectionDistanceLookup as its superclass type argument.
 */
class TypeTokenC9 : e0_2<SectionDistanceLookup>()
