package app.di

import app.analytics5.PropertyEventTracker
import di.core.TypeToken

/**
 * Type key for PropertyEventTracker, captured through the generic supertype argument.
 */
internal class TypeTokenEe : TypeToken<PropertyEventTracker>()
