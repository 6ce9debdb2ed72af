/*
 * Captures the PseudopushInteractor type for building a Kodein type token.
 */
package app.di

import app.orderitems.PseudopushInteractor
import org.kodein.di.TypeReference

class PseudopushInteractorKey : TypeReference<PseudopushInteractor>()
