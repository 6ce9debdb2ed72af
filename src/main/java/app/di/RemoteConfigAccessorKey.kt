/*
 * Kodein type key capturing RemoteConfigAccessor, the type that RemoteConfigAccessorProvider
 * builds.
 */
package app.di

import app.carclass2.RemoteConfigAccessor
import org.kodein.di.TypeReference

internal class RemoteConfigAccessorKey : TypeReference<RemoteConfigAccessor>()
