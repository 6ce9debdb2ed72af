/*
 * Type key for AppRepository.UserState, the same type that PfCKeyS40 names.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class PfCKeyRw : TypeReference<AppRepository.UserState>()
