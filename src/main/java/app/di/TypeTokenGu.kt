package app.di

import app.settings.ChangeLocaleUseCase
import di.core.TypeToken

class TypeTokenGu : TypeToken<ChangeLocaleUseCase>()
