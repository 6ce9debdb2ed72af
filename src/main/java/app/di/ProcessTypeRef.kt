package app.di

import app.map.PutHomeMapStateUseCase
import org.kodein.di.TypeReference

// Type token for PutHomeMapStateUseCase.
class ProcessTypeRef : TypeReference<PutHomeMapStateUseCase>()
