package app.di

import app.ride2.SuperappProductsLoader
import di.core.TypeToken

/**
 * Type key for SuperappProductsLoader, captured through the generic supertype argument.
 */
internal class TypeTokenEj : TypeToken<SuperappProductsLoader>()
