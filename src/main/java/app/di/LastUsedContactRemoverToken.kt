package app.di

import app.order.LastUsedContactRemover
import di.core.TypeToken

/**
 * Captures LastUsedContactRemover as a reified type key for container lookups.
 */
internal class LastUsedContactRemoverToken : TypeToken<LastUsedContactRemover>()
