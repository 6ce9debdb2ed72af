package app.di

import app.home.InsuranceDataProvider
import di.core.TypeToken

/**
 * Type key for InsuranceDataProvider, captured through the generic supertype argument.
 */
internal class TypeTokenFi : TypeToken<InsuranceDataProvider>()
