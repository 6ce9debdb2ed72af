/*
 * Reads the payload of the access token, which is a JWT, and returns a copy of the Token with
 * appUid and isCorporate filled in. The payload is the second dot-separated segment, decoded as
 * unpadded URL-safe Base64 and then as UTF-8 JSON. If reading the JSON fails, it logs a message
 * and returns the token unchanged.
 */
package ua.com.renritra.data.util.jwt

import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.models.auth.Token
import java.nio.charset.Charset

object JWTUtil {

    fun parseToken(token: Token, evrivelLog: EvrivelLog): Token = with(token) {
        val parts = accessToken.split(".")
        val jwtBodyBase64 = parts[1]
        val jwtBodyBase64Url = Base64.decode(jwtBodyBase64, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val jwtBodyString = String(jwtBodyBase64Url, Charset.forName("UTF-8"))
        try {
            val jwtBodyJson = JSONObject(jwtBodyString)
            // If "properties" is not an object or "app_uid" is not a string, the cast throws and
            // the catch returns the original token.
            val properties = jwtBodyJson.get("properties") as JSONObject
            val appUid = properties.get("app_uid") as String
            copy(appUid = appUid, isCorporate = jwtBodyJson.run {
                if (has("http://schemas.microsoft.com/ws/2008/06/identity/claims/role")) {
                    val corporate = get("http://schemas.microsoft.com/ws/2008/06/identity/claims/role")
                    // The role claim can be a single string or an array, and an array is checked
                    // through its JSON text. For example, ["Rider","Corporate"] is true, and the
                    // check ignores case.
                    corporate is String && corporate.contains("Corporate", ignoreCase = true) || corporate is JSONArray && corporate.toString()
                        .contains("Corporate", ignoreCase = true)
                } else {
                    // A token with no role claim is never corporate.
                    false
                }
            })
        } catch (e: Exception) {
            evrivelLog.log("Can`t parse JWT token!")
            this
        }
    }
}
