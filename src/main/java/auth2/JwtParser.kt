/*
 * Reads claims from the payload of a token's access JWT and returns a copy of the Token with
 * appUid, userId and the corporate and taxi-driver flags filled in. If reading the JSON fails, it
 * reports a message and returns the input token unchanged.
 */
package auth2

import android.util.Base64
import app.error2.ErrorReporter
import auth3.Token
import org.json.JSONArray
import org.json.JSONObject
import ua.com.renritra.base.data.util.removeDashesOrNull

object JwtParser {

    fun parseToken(token: Token, evrivelLog: ErrorReporter): Token {
        // The payload is the second dot-separated part. Splitting and Base64 decoding run before
        // the try, so their exceptions reach the caller.
        val chunks = token.accessToken.split(".")
        val dataBody = Base64.decode(chunks[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val decoded = String(dataBody, charset("UTF-8"))

        var userUid: String? = null
        var isCorporate = false
        var isTaxiDriver = false

        try {
            val jsonObject = JSONObject(decoded)
            // A missing properties object or app_uid, or a value of another type, throws and falls
            // through to the catch.
            val properties = jsonObject["properties"] as JSONObject
            val appUid = properties["app_uid"] as String
            if (jsonObject.has("nameid")) {
                val nameId = jsonObject["nameid"] as String
                userUid = removeDashesOrNull(nameId)
            }

            if (jsonObject.has("http://schemas.microsoft.com/ws/2008/06/identity/claims/role")) {
                val rolesJsonNode = jsonObject["http://schemas.microsoft.com/ws/2008/06/identity/claims/role"]
                val hasRoles = rolesJsonNode is String || rolesJsonNode is JSONArray
                if (hasRoles) {
                    // Matching is a case-insensitive substring test on the claim's text, so a role
                    // array like ["Rider","TaxiDriver"] sets only isTaxiDriver.
                    isCorporate = rolesJsonNode.toString().contains("Corporate", true)
                    isTaxiDriver = rolesJsonNode.toString().contains("TaxiDriver", true)
                }

                return token.copy(appUid = appUid, isCorporate = isCorporate, isTaxiDriver = isTaxiDriver, userId = userUid)
            }

            return token.copy(appUid = appUid, isCorporate = isCorporate, isTaxiDriver = isTaxiDriver, userId = userUid)

        } catch (e: Exception) {
            evrivelLog.logMessage("Can`t parse JWT token!")
            return token
        }

    }


}
