/*
 * Kodein type token whose superclass type argument is PutHomeMapStateUseCase, readable at runtime.
 */
package app.di

import app.home.map.PutHomeMapStateUseCase
import org.kodein.di.TypeReference

class PutHomeMapStateUseCaseTypeToken : TypeReference<PutHomeMapStateUseCase>()
