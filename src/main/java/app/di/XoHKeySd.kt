package app.di

import app.usecase2.LogoutUseCase
import di.core.TypeToken

/**
 * Type key for LogoutUseCase, held in the generic supertype.
 */
internal class XoHKeySd : TypeToken<LogoutUseCase>()
