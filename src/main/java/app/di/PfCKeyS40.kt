/*
 * Type key for AppRepository.UserState, the same type that PfCKeyRw names.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class PfCKeyS40 : TypeReference<AppRepository.UserState>()
