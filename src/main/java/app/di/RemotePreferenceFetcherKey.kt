/*
 * Captures the RemotePreferenceFetcher type for building a Kodein type token.
 */
package app.di

import app.userprefs.RemotePreferenceFetcher
import org.kodein.di.TypeReference

class RemotePreferenceFetcherKey : TypeReference<RemotePreferenceFetcher>()
