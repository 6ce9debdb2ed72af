/*
 * Kodein TypeReference keeping PromoCountSource's full type for binding and lookup.
 */
package app.di

import app.notifications.PromoCountSource
import org.kodein.di.TypeReference

class PromoCountSourceTypeToken : TypeReference<PromoCountSource>()
