/*
 * Kodein type key whose type argument is ActiveCollaborationUseCase.
 */
package app.di

import app.usecase.collaboration.ActiveCollaborationUseCase
import org.kodein.di.TypeReference

class ActiveCollaborationUseCaseToken : TypeReference<ActiveCollaborationUseCase>()
