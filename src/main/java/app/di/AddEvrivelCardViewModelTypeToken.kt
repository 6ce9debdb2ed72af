package app.di

import di.core.e0_2
import ua.com.renritra.screen.payment.addcard.cardio.AddEvrivelCardViewModel

/**
 * Token for the AddEvrivelCardViewModel class paired with its factory.
 */
class AddEvrivelCardViewModelTypeToken : e0_2<Pair<Class<AddEvrivelCardViewModel>, () -> AddEvrivelCardViewModel>>()
