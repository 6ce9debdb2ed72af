/*
 * A Kodein type reference that captures DebtViewModel's class-and-factory pair, matching what
 * DebtViewModelProvider returns.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.payment.debt.DebtViewModel

internal class DebtViewModelProviderToken :
    TypeReference<Pair<Class<DebtViewModel>, () -> DebtViewModel>>()
