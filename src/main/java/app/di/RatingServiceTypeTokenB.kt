/*
 * Second token naming RatingService, the same type as RatingServiceTypeToken.
 */
package app.di

import org.kodein.di.TypeReference
import rating.RatingService

class RatingServiceTypeTokenB : TypeReference<RatingService>() {
}
