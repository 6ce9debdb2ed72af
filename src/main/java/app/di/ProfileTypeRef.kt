package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

// Type token for AppRepository.
class ProfileTypeRef : TypeReference<AppRepository>()
