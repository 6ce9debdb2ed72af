/*
 * Captures GetStoredItemUseCase so Kodein can key a binding by it.
 */
package app.di

import app.geo2.GetStoredItemUseCase
import org.kodein.di.TypeReference

internal class TypeTokenG6 : TypeReference<GetStoredItemUseCase>()
