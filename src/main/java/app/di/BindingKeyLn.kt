package app.di

import app.usecase2.LogoutUseCase
import org.kodein.di.TypeReference

/**
 * Type token for [LogoutUseCase].
 **/
class BindingKeyLn : TypeReference<LogoutUseCase>()
