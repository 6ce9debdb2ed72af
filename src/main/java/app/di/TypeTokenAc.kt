package app.di

import di.core.e0_2
import usecase.SetFlagUseCase

/**
 * The subclass fixes SetFlagUseCase as its superclass type argument, so it can be read back at
 * runtime.
 */
class TypeTokenAc : e0_2<SetFlagUseCase>()
