package app.di

import app.collaboration.ActiveCollaborationUseCase
import di.core.TypeToken

/**
 * Key for the object that ActiveCollaborationUseCaseProvider builds.
 */
class ActiveCollaborationUseCaseToken : TypeToken<ActiveCollaborationUseCase>()
