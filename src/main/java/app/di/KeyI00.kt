/*
 * Captures nested AppRepository.UserState as a type token for Kodein bindings.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class KeyI00 : TypeReference<AppRepository.UserState>()
