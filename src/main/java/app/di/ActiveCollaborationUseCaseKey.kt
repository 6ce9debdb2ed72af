package app.di

import collaboration.ActiveCollaborationUseCase
import di.core.TypeToken

/**
 * Type key used to look up the ActiveCollaborationUseCase binding in the container.
 */
class ActiveCollaborationUseCaseKey : TypeToken<ActiveCollaborationUseCase>()
