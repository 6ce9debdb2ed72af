/*
 * Captures SectionParamRequester as a runtime type token for Kodein lookups.
 */
package app.di

import app.sections.actions.SectionParamRequester
import org.kodein.di.TypeReference

class ProviderTypeToken16 : TypeReference<SectionParamRequester>()
