/*
 * A second token that yields the same AnalyticsManager runtime type as AnalyticsManagerTypeToken.
 */
package app.di

import app.analytics3.AnalyticsManager
import org.kodein.di.TypeReference

class AnalyticsManagerTypeTokenAlt : TypeReference<AnalyticsManager>()
