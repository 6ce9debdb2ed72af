/*
 * Captures GetStoredItemUseCase as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import app.geo2.GetStoredItemUseCase
import org.kodein.di.TypeReference

public class GetStoredItemUseCaseTypeToken : TypeReference<GetStoredItemUseCase>()
