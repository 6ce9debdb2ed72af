/*
 * Captures LoginUseCase as a reusable Kodein type reference.
 */
package app.di

import app.usecase2.LoginUseCase
import org.kodein.di.TypeReference

internal class TypeTokenG3 : TypeReference<LoginUseCase>()
