package app.di

import org.kodein.di.TypeReference
import services.PayBySmsApi

/**
 * Type token whose reified type is PayBySmsApi, despite the name.
 */
internal class AnalyticsTypeToken : TypeReference<PayBySmsApi>()
