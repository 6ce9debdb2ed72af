/*
 * TypeReference subclass giving Kodein a runtime type key for SyncTimeUseCase.
 */
package app.di

import app.usecases.order.SyncTimeUseCase
import org.kodein.di.TypeReference

class SyncTimeUseCaseTypeToken : TypeReference<SyncTimeUseCase>()
