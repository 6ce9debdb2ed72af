/*
 * Fixes FondyUrlUseCase as the type argument this TypeReference subclass carries.
 */
package app.di

import app.payment.methods.FondyUrlUseCase
import org.kodein.di.TypeReference

class TypeTokenC4 : TypeReference<FondyUrlUseCase>()
