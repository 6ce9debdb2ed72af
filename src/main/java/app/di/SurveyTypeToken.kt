package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Type token naming AppRepository.AppSettings as the binding to resolve.
 */
class SurveyTypeToken : e0_2<AppRepository.AppSettings>()
