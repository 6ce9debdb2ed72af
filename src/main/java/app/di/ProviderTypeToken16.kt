package app.di

import app.sections.actions.SectionParamRequester
import di.core.TypeToken

/**
 * Type key for resolving SectionParamRequester from the container.
 */
class ProviderTypeToken16 : TypeToken<SectionParamRequester>()
