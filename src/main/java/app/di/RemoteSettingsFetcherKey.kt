/*
 * Captures the RemoteSettingsFetcher type for building a Kodein type token.
 */
package app.di

import app.userprefs.RemoteSettingsFetcher
import org.kodein.di.TypeReference

class RemoteSettingsFetcherKey : TypeReference<RemoteSettingsFetcher>()
