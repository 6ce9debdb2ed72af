package app.di

import app.ride2.TimeProviderHolder
import di.core.TypeToken

/**
 * Empty subclass keeping TimeProviderHolder in the signature as a lookup key.
 */
internal class TypeKeyTimeProviderHolder : TypeToken<TimeProviderHolder>()
