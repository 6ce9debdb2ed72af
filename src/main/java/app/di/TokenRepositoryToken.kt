/*
 * TokenRepository key, through which RemoteFeatureResolverProvider resolves its authSection.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TokenRepositoryToken : TypeReference<AppRepository.TokenRepository>()
