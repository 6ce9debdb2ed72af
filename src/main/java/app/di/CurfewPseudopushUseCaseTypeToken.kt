package app.di

import di.core.TypeToken
import growth.analytics.CurfewPseudopushUseCase

/**
 * A subclass of TypeToken keeps CurfewPseudopushUseCase as its superclass type argument.
 */
public class CurfewPseudopushUseCaseTypeToken : TypeToken<CurfewPseudopushUseCase>()
