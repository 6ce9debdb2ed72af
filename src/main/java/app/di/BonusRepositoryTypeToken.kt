package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps the nested AppRepository.BonusRepository as its type argument.
 */
public class BonusRepositoryTypeToken : TypeToken<AppRepository.BonusRepository>()
