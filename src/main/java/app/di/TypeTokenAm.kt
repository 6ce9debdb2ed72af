package app.di

import di.core.e0_2
import usecase.UpdateEmailUseCase

/**
 * The subclass fixes UpdateEmailUseCase as its superclass type argument.
 */
class TypeTokenAm : e0_2<UpdateEmailUseCase>()
