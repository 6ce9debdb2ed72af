package app.di

import di.core.TypeToken
import rating.RatingService

/**
 * A second token class for RatingService.
 */
class RatingServiceTypeTokenB : TypeToken<RatingService>() {
}
