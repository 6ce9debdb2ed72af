package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key for the outer AppRepository type, distinct from its nested repository types.
 */
internal class AppRepositoryToken : TypeToken<AppRepository>()
