package errors

import ua.com.renritra.domain.util.error.ApiException

/** The server answers 409 to an SOS for an order whose SOS is already active. */
fun ApiException.isSosAlreadyActive(): Boolean = code == 409
