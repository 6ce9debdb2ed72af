/*
 * Fixes the TypeReference type argument to GetSelectedProductUseCase; adds no members.
 */
package ua.com.renritra.screen.flow.autocomplete

import app.order.GetSelectedProductUseCase
import org.kodein.di.TypeReference

internal class GetSelectedProductUseCaseTypeToken : TypeReference<GetSelectedProductUseCase>()
