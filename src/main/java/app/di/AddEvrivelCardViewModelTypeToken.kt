package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.payment.addcard.cardio.AddEvrivelCardViewModel

/**
 * Token for the AddEvrivelCardViewModel class paired with its factory.
 */
class AddEvrivelCardViewModelTypeToken : TypeReference<Pair<Class<AddEvrivelCardViewModel>, () -> AddEvrivelCardViewModel>>()
