/*
 * Captures the nested AppRepository.UserState type as a runtime Kodein type key.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

public class UserStateTypeToken : TypeReference<AppRepository.UserState>()
