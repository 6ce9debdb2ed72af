package app.di

import app.userdata.SendTicketUseCase
import org.kodein.di.TypeReference

/**
 * Carries SendTicketUseCase, the same type argument as TypeTokenAb.
 */
class TypeTokenCb : TypeReference<SendTicketUseCase>()
