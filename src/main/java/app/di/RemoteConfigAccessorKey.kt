package app.di

import app.carclass2.RemoteConfigAccessor
import di.core.TypeToken

/**
 * Key class typed as RemoteConfigAccessor, built by RemoteConfigAccessorProvider.
 */
internal class RemoteConfigAccessorKey : TypeToken<RemoteConfigAccessor>()
