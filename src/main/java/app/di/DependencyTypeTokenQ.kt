package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key uses the nested AuthRepository type, not AppRepository itself.
 */
internal class DependencyTypeTokenQ : TypeToken<AppRepository.AuthRepository>()
