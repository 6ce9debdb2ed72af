/*
 * Captures RatingService as a runtime type for keying Kodein bindings.
 */
package app.di

import org.kodein.di.TypeReference
import rating.RatingService

class RatingServiceTypeToken : TypeReference<RatingService>() {
}
