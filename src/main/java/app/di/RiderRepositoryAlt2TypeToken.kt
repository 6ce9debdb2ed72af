package app.di

import app.payment.model.AppRepository.RiderRepository
import org.kodein.di.TypeReference

/**
 * Kodein type token for [RiderRepository].
 */
public class RiderRepositoryAlt2TypeToken : TypeReference<RiderRepository>()
