/*
 * Captures LoadUserUseCase as a reusable Kodein type reference.
 */
package app.di

import app.usecase2.LoadUserUseCase
import org.kodein.di.TypeReference

internal class TypeTokenG9 : TypeReference<LoadUserUseCase>()
