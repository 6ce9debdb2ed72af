package app.di

import app.geo2.GetStoredItemUseCase
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps GetStoredItemUseCase as its superclass type argument.
 */
public class GetStoredItemUseCaseTypeToken : TypeToken<GetStoredItemUseCase>()
