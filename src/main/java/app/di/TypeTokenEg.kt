package app.di

import app.ride2.RiderAccountDeleter
import di.core.TypeToken

/**
 * Type key for RiderAccountDeleter, captured through the generic supertype argument.
 */
internal class TypeTokenEg : TypeToken<RiderAccountDeleter>()
