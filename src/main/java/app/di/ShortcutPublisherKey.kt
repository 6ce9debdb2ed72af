/*
 * Kodein type key capturing ShortcutPublisher for explicit TT-based instance lookups.
 */
package app.di

import app.ride2.ShortcutPublisher
import org.kodein.di.TypeReference

internal class ShortcutPublisherKey : TypeReference<ShortcutPublisher>()
