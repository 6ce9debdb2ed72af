/*
 * Runtime-retained Kodein type key for RecentAddressSource bindings and lookups.
 */
package app.di

import app.address.suggest.RecentAddressSource
import org.kodein.di.TypeReference

internal class RecentAddressSourceToken : TypeReference<RecentAddressSource>()
