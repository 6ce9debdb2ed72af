package app.di

import app.orderitems.PseudopushInteractor
import di.core.TypeToken

/**
 * Key for PseudopushInteractor in the di.core container.
 */
class PseudopushInteractorTypeToken : TypeToken<PseudopushInteractor>()
