package app.di

import app.orderitems.PseudopushInteractor
import di.core.TypeToken

/**
 * Captures PseudopushInteractor as a container lookup key via a generic subclass.
 */
class PseudopushInteractorTypeToken : TypeToken<PseudopushInteractor>()
