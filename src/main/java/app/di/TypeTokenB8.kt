package app.di

import datasection.SectionFlagReader
import di.core.e0_2

/**
 * The subclass fixes SectionFlagReader from datasection as its type argument.
 */
class TypeTokenB8 : e0_2<SectionFlagReader>()
