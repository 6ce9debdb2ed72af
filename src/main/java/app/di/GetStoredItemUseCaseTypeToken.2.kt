package app.di

import app.geo2.GetStoredItemUseCase
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps GetStoredItemUseCase as the reified type.
 */
class GetStoredItemUseCaseTypeToken : TypeReference<GetStoredItemUseCase>()
