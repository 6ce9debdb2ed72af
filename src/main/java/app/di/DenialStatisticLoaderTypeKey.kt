package app.di

import app.settings.DenialStatisticLoader
import di.core.TypeToken

/**
 * Injection key under which DenialStatisticLoader is bound and looked up.
 */
class DenialStatisticLoaderTypeKey : TypeToken<DenialStatisticLoader>()
