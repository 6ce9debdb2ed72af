package app.di

import collaboration.ActiveCollaborationUseCase
import di.core.e0_2

/**
 * Fixes ActiveCollaborationUseCase as the generic argument so it stays readable at runtime.
 */
class ActiveCollaborationUseCaseTypeToken : e0_2<ActiveCollaborationUseCase>()
