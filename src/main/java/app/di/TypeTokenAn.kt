/*
 * Carries SectionParamsHandler as a superclass type argument kept at runtime.
 */
package app.di

import easteregg2.SectionParamsHandler
import org.kodein.di.TypeReference

class TypeTokenAn : TypeReference<SectionParamsHandler>()
