/*
 * Second Kodein type key, naming the same LastUsedContactRemover type as
 * LastUsedContactRemoverToken.
 */
package app.di

import app.order.LastUsedContactRemover
import org.kodein.di.TypeReference

internal class LastUsedContactRemoverToken2 : TypeReference<LastUsedContactRemover>()
