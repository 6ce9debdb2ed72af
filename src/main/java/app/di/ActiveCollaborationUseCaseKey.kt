/*
 * Type token that names ActiveCollaborationUseCase for Kodein binding and lookup.
 */
package app.di

import collaboration.ActiveCollaborationUseCase
import org.kodein.di.TypeReference

class ActiveCollaborationUseCaseKey : TypeReference<ActiveCollaborationUseCase>()
