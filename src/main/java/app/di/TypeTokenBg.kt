/*
 * Fixes WayForPayRequestUseCase as the type argument this subclass carries.
 */
package app.di

import app.payment.methods.WayForPayRequestUseCase
import org.kodein.di.TypeReference

class TypeTokenBg : TypeReference<WayForPayRequestUseCase>()
