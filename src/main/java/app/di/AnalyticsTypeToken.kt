package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps the nested AppRepository.Analytics as its type argument.
 */
public class AnalyticsTypeToken : TypeToken<AppRepository.Analytics>()
