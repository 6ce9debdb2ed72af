/*
 * Captures LoadUserUseCase as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.usecase2.LoadUserUseCase
import org.kodein.di.TypeReference

class TypeTokenI9 : TypeReference<LoadUserUseCase>()
