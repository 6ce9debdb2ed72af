/*
 * Runtime-retained Kodein type key for LastUsedContactRemover bindings and lookups.
 */
package app.di

import app.order.LastUsedContactRemover
import org.kodein.di.TypeReference

internal class LastUsedContactRemoverToken : TypeReference<LastUsedContactRemover>()
