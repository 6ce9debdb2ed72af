/*
 * Kodein type token capturing WayForPayRequestUseCase for lookup through TT().
 */
package app.di

import app.payment.methods.WayForPayRequestUseCase
import org.kodein.di.TypeReference

class WayForPayRequestUseCaseToken : TypeReference<WayForPayRequestUseCase>()
