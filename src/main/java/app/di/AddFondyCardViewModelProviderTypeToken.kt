/*
 * Captures the AddFondyCardViewModel class-and-factory pair type as a Kodein key whose generics
 * survive erasure.
 */
package app.di

import kotlin.Pair
import org.kodein.di.TypeReference
import ua.com.renritra.screen.payment.addcard.cardio.AddFondyCardViewModel

class AddFondyCardViewModelProviderTypeToken : TypeReference<Pair<Class<AddFondyCardViewModel>, () -> AddFondyCardViewModel>>()
