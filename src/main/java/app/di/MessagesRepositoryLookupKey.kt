/*
 * Third MessagesRepository type key; TT reads only its captured generic argument.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class MessagesRepositoryLookupKey : TypeReference<AppRepository.MessagesRepository>()
