/*
 * Runtime-retained Kodein type key for RemoteConfigUpdater bindings and lookups.
 */
package app.di

import easteregg2.RemoteConfigUpdater
import org.kodein.di.TypeReference

internal class RemoteConfigUpdaterToken : TypeReference<RemoteConfigUpdater>()
