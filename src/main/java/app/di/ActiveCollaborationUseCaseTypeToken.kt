/*
 * Subclasses Kodein's TypeReference so ActiveCollaborationUseCase stays resolvable after generic
 * erasure.
 */
package app.di

import collaboration.ActiveCollaborationUseCase
import org.kodein.di.TypeReference

class ActiveCollaborationUseCaseTypeToken : TypeReference<ActiveCollaborationUseCase>()
