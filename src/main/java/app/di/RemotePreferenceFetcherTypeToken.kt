/*
 * TypeReference subclass giving Kodein a runtime type key for RemotePreferenceFetcher.
 */
package app.di

import app.userprefs.RemotePreferenceFetcher
import org.kodein.di.TypeReference

class RemotePreferenceFetcherTypeToken : TypeReference<RemotePreferenceFetcher>()
