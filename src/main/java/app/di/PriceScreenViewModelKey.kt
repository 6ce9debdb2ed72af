/*
 * Captures the PriceScreenViewModel class-and-factory pair type for a type token.
 */
package app.di

import app.theme.PriceScreenViewModel
import org.kodein.di.TypeReference

class PriceScreenViewModelKey : TypeReference<Pair<Class<PriceScreenViewModel>, () -> PriceScreenViewModel>>()
