package app.di

import di.core.TypeToken
import ua.com.renritra.screen.payment.paymentslist.newscreen.PaymentsListViewModel

/**
 * Injection key for the PaymentsListViewModel class and factory pair.
 */
class PaymentsListViewModelKey : TypeToken<Pair<Class<PaymentsListViewModel>, () -> PaymentsListViewModel>>()
