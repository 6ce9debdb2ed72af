/*
 * Second ApplyPromocodeUseCase type key; TT reads only its captured generic argument.
 */
package app.di

import app.promocode.ApplyPromocodeUseCase
import org.kodein.di.TypeReference

internal class ApplyPromocodeUseCaseKey : TypeReference<ApplyPromocodeUseCase>()
