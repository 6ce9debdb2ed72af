/*
 * Extension predicates classify an ApiException by HTTP status and nested sub-code; each sub-code
 * check needs both to match, so a 422 carrying 18003 passes none of them.
 */
package errors

import ua.com.renritra.domain.util.error.ApiException

fun ApiException.isError18001() = this.code == 422 && this.error?.subCode == 18001

fun ApiException.isError18002() = this.code == 422 && this.error?.subCode == 18002

fun ApiException.isError18006() = this.code == 422 && this.error?.subCode == 18006

fun ApiException.isError18004() = this.code == 422 && this.error?.subCode == 18004

fun ApiException.isError18005() = this.code == 422 && this.error?.subCode == 18005

fun ApiException.isNotFoundError18003() = this.code == 404 && this.error?.subCode == 18003

fun ApiException.isError18007() = this.code == 422 && this.error?.subCode == 18007

fun ApiException.isServerError() = this.code in 500..600

/**
 * Checks only the sub-code and ignores the status, so a 500 with 18001 counts; a null error or
 * sub-code yields false.
 */
fun ApiException.isKnownError() = this.error?.subCode in arrayOf(
    18001,
    18002,
    18003,
    18004,
    18005,
    18006,
    18007,
)
