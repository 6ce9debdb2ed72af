/*
 * Type key for a PromoEventViewModel class paired with its no-argument factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.promo.PromoEventViewModel

internal class PromoEventViewModelTypeToken :
    TypeReference<Pair<Class<PromoEventViewModel>, () -> PromoEventViewModel>>()
