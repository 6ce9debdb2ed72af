package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Fixes AppRepository.MessagesRepository as the generic argument so it stays readable at runtime.
 */
class MessagesRepositoryTypeToken : e0_2<AppRepository.MessagesRepository>()
