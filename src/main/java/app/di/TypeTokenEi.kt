package app.di

import app.auth.dialcode.CountryCodesRepository
import di.core.TypeToken

/**
 * Type key for CountryCodesRepository, captured through the generic supertype argument.
 */
internal class TypeTokenEi : TypeToken<CountryCodesRepository>()
