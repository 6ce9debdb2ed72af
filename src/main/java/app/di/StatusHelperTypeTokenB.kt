package app.di

import di.core.TypeToken
import status.StatusHelper

/**
 * A second token class for StatusHelper.
 */
class StatusHelperTypeTokenB : TypeToken<StatusHelper>() {
}
