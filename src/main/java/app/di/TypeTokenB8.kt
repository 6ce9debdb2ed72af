/*
 * Carries SectionFlagReader as a superclass type argument kept at runtime.
 */
package app.di

import datasection.SectionFlagReader
import org.kodein.di.TypeReference

class TypeTokenB8 : TypeReference<SectionFlagReader>()
