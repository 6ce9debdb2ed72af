package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for AppRepository.UserState; PfCKeyS40 is another class for it.
 */
internal class PfCKeyRw : TypeToken<AppRepository.UserState>()
