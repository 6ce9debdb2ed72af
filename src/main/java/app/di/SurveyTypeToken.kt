/*
 * Type token naming AppRepository.AppSettingsRepository, for resolution through instance(token).
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class SurveyTypeToken : TypeReference<AppRepository.AppSettingsRepository>()
