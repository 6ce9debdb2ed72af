package app.di

import app.map.PutHomeMapStateUseCase
import di.core.TypeToken

// Type token for PutHomeMapStateUseCase.
class ProcessTypeRef : TypeToken<PutHomeMapStateUseCase>()
