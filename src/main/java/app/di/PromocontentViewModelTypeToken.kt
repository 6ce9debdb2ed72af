/*
 * Type key for a PromocontentViewModel class paired with its no-argument factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.whatsnew.PromocontentViewModel

internal class PromocontentViewModelTypeToken :
    TypeReference<Pair<Class<PromocontentViewModel>, () -> PromocontentViewModel>>()
