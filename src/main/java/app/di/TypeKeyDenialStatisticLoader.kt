package app.di

import app.settings.DenialStatisticLoader
import di.core.TypeToken

/**
 * Empty subclass keeping DenialStatisticLoader in the signature as a lookup key.
 */
internal class TypeKeyDenialStatisticLoader : TypeToken<DenialStatisticLoader>()
