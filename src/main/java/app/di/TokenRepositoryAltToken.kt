package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Token repository key that SidebarItemsInteractorProvider resolves orderCountInteractor through.
 */
class TokenRepositoryAltToken : TypeToken<AppRepository.TokenRepository>()
