package app.di

import app.usecase2.LoadUserUseCase
import di.core.TypeToken

class TypeTokenI9 : TypeToken<LoadUserUseCase>()
