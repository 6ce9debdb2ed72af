package app.di

import app.order.LastUsedContactRemover
import di.core.TypeToken

/**
 * Same type as LastUsedContactRemoverToken, so both look up one binding.
 */
internal class LastUsedContactRemoverToken2 : TypeToken<LastUsedContactRemover>()
