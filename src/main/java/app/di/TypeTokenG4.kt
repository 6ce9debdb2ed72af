package app.di

import app.nearby.DriverRepository
import di.core.TypeToken

/**
 * Type key for DriverRepository, captured through the generic supertype argument.
 */
internal class TypeTokenG4 : TypeToken<DriverRepository>()
