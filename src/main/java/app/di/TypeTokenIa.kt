package app.di

import app.map.PutPinLocationUseCase
import di.core.TypeToken

class TypeTokenIa : TypeToken<PutPinLocationUseCase>()
