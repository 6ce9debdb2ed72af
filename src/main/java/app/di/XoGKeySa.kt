/*
 * Type key for ResetPasswordUseCase, the type that XoGProvider builds.
 */
package app.di

import app.usecase2.ResetPasswordUseCase
import org.kodein.di.TypeReference

internal class XoGKeySa : TypeReference<ResetPasswordUseCase>()
