/*
 * Kodein type token capturing GetSelectedProductUseCase for lookup through TT().
 */
package app.di

import app.order.GetSelectedProductUseCase
import org.kodein.di.TypeReference

class GetSelectedProductUseCaseToken : TypeReference<GetSelectedProductUseCase>()
