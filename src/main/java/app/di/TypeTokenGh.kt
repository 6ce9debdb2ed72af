/*
 * Captures LocalActiveOrderFetcher as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.usecases.order.LocalActiveOrderFetcher
import org.kodein.di.TypeReference

class TypeTokenGh : TypeReference<LocalActiveOrderFetcher>()
