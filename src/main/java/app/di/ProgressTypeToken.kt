/*
 * Type token naming GetSelectedProductUseCase, for resolution through instance(token).
 */
package app.di

import app.order.GetSelectedProductUseCase
import org.kodein.di.TypeReference

class ProgressTypeToken : TypeReference<GetSelectedProductUseCase>()
