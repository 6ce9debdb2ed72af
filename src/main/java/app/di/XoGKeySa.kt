package app.di

import app.usecase2.ResetPasswordUseCase
import di.core.TypeToken

/**
 * Type key for ResetPasswordUseCase, the type that XoGProvider builds.
 */
internal class XoGKeySa : TypeToken<ResetPasswordUseCase>()
