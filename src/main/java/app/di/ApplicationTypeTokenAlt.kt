package app.di

import android.app.Application
import di.core.TypeToken

/**
 * Describes the same Application type as ApplicationTypeToken.
 */
class ApplicationTypeTokenAlt : TypeToken<Application>()
