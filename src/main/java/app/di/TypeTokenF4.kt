package app.di

import app.carclass2.AdditionalServiceOptionsMapper
import di.core.TypeToken

/**
 * Type key for AdditionalServiceOptionsMapper, captured through the generic supertype argument.
 */
internal class TypeTokenF4 : TypeToken<AdditionalServiceOptionsMapper>()
