/*
 * Second of five Kodein keys for AppRepository.MessagesRepository.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class MessagesRepositoryAltToken : TypeReference<AppRepository.MessagesRepository>()
