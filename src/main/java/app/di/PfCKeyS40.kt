package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A second key class for AppRepository.UserState, apart from PfCKeyRw.
 */
internal class PfCKeyS40 : TypeToken<AppRepository.UserState>()
