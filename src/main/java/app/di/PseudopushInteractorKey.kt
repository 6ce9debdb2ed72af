package app.di

import app.orderitems.PseudopushInteractor
import di.core.TypeToken

/**
 * Type key under which the injector resolves the PseudopushInteractor binding.
 */
class PseudopushInteractorKey : TypeToken<PseudopushInteractor>()
