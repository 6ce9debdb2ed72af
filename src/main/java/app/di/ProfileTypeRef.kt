package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

// Type token for AppRepository.
class ProfileTypeRef : TypeToken<AppRepository?>()
