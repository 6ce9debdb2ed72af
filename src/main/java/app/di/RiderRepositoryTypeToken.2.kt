package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps the nested AppRepository.RiderRepository as its type argument.
 */
public class RiderRepositoryTypeToken : TypeToken<AppRepository.RiderRepository>()
