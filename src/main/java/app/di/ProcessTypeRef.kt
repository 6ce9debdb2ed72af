package app.di

import ua.com.renritra.domain.usecase.location.PutHomeMapStateUseCase
import org.kodein.di.TypeReference

// Type token for PutHomeMapStateUseCase.
class ProcessTypeRef : TypeReference<PutHomeMapStateUseCase>()
