/*
 * Captures PseudopushInteractor as a Kodein lookup key through a generic subclass.
 */
package app.di

import app.orderitems.PseudopushInteractor
import org.kodein.di.TypeReference

class PseudopushInteractorTypeToken : TypeReference<PseudopushInteractor>()
