/*
 * Type key for PseudopushInteractor, the type that AwBProvider builds.
 */
package app.di

import app.orderitems.PseudopushInteractor
import org.kodein.di.TypeReference

internal class AwBKeyRh : TypeReference<PseudopushInteractor>()
