package app.di

import app.usecase2.LogoutUseCase
import di.core.e0_2

/**
 * Type token for [LogoutUseCase].
 **/
class BindingKeyLn : e0_2<LogoutUseCase>()
