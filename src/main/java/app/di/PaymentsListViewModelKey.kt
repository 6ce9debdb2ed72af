/*
 * Captures the pair of the PaymentsListViewModel class and its factory lambda.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.payment.paymentslist.newscreen.PaymentsListViewModel

class PaymentsListViewModelKey : TypeReference<Pair<Class<PaymentsListViewModel>, () -> PaymentsListViewModel>>()
