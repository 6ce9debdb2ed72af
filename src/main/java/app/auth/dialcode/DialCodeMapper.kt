/*
 * Turns each DialCode into a DialCodeData that carries the same code and dialCode values.
 */
package app.auth.dialcode

import auth3.DialCode
import auth3.DialCodeData
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class DialCodeMapper : BaseMapper<DialCode, DialCodeData>() {

    override fun map(from: DialCode) = DialCodeData(from.code, from.dialCode)
}
