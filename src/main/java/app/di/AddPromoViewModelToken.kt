/*
 * Kodein type key for the AddPromoViewModel class-and-factory pair, generics kept.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.payment.addpromo.AddPromoViewModel

class AddPromoViewModelToken : TypeReference<Pair<Class<AddPromoViewModel>, () -> AddPromoViewModel>>()
