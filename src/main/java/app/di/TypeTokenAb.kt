package app.di

import app.userdata.SendTicketUseCase
import org.kodein.di.TypeReference

/**
 * Declares a subclass whose superclass type argument is fixed to SendTicketUseCase, as are
 * TypeTokenCb's.
 */
class TypeTokenAb : TypeReference<SendTicketUseCase>()
