/*
 * Captures the LastUsedContactRemover type for building a Kodein type token.
 */
package app.di

import app.order.LastUsedContactRemover
import org.kodein.di.TypeReference

class LastUsedContactRemoverKey : TypeReference<LastUsedContactRemover>()
