package app.di

import app.map.PutPinLocationUseCase
import org.kodein.di.TypeReference

class TypeTokenIa : TypeReference<PutPinLocationUseCase>()
