package app.di

import app.geo2.CacheClearer
import di.core.TypeToken

/**
 * Type key for CacheClearer, captured through the generic supertype argument.
 */
internal class TypeTokenG2 : TypeToken<CacheClearer>()
