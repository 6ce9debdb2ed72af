/*
 * Captures the nested AppRepository.BonusRepository type as a runtime Kodein type key.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

public class BonusRepositoryTypeToken : TypeReference<AppRepository.BonusRepository>()
