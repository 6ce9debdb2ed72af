package app.di

import app.orderitems.PseudopushInteractor
import di.core.TypeToken

/**
 * Type key for PseudopushInteractor, the type that AwBProvider builds.
 */
internal class AwBKeyRh : TypeToken<PseudopushInteractor>()
