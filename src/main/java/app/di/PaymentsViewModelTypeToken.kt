/*
 * Type token for the pair of PaymentsViewModel's Class and its factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.wallet.PaymentsViewModel

class PaymentsViewModelTypeToken : TypeReference<Pair<Class<PaymentsViewModel>, () -> PaymentsViewModel>>()
