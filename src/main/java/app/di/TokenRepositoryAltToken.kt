/*
 * Second TokenRepository key, through which SidebarItemsInteractorProvider resolves authSection.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TokenRepositoryAltToken : TypeReference<AppRepository.TokenRepository>()
