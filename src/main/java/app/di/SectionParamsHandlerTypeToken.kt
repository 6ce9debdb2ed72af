/*
 * Kodein TypeReference keeping SectionParamsHandler's full type for binding and lookup.
 */
package app.di

import easteregg2.SectionParamsHandler
import org.kodein.di.TypeReference

class SectionParamsHandlerTypeToken : TypeReference<SectionParamsHandler>()
