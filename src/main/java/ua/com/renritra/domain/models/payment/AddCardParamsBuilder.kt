/*
 * Builds a URL-encoded form body from an add-card response and reads an id segment back from a URL
 * path; the object keeps no state.
 */
package ua.com.renritra.domain.models.payment

import java.net.URL
import java.net.URLEncoder

object AddCardParamsBuilder {

    private const val PAYMENTS = "payments"
    private const val DS_COMPLETE = "3ds-complete"

    /**
     * Each key and value is URL-encoded as UTF-8, so a pareq of "a b" becomes PaReq=a+b, and
     * tempUrl is sent as TermUrl.
     */
    fun build(addCardEvrivelResponse: AddCardEvrivelResponse): ByteArray {
        return String.format(
                "%s=%s&%s=%s&%s=%s",
                URLEncoder.encode("PaReq", "utf-8"), URLEncoder.encode(addCardEvrivelResponse.pareq, "utf-8"),
                URLEncoder.encode("MD", "utf-8"), URLEncoder.encode(addCardEvrivelResponse.md, "utf-8"),
                URLEncoder.encode("TermUrl", "utf-8"), URLEncoder.encode(addCardEvrivelResponse.tempUrl, "utf-8")
        ).toByteArray()
    }

    // Returns the path segment between "payments" and "3ds-complete", or an empty string
    fun parse3dsCompleteUrlId(url: String): String {
        // Example: /x/payments/abc/3ds-complete returns abc; matching ignores case, and the first
        // match wins.
        val split = URL(url).path.split("/")
        split.forEachIndexed { i, s ->
            if (s.equals(PAYMENTS, true) && i + 2 < split.size && split[i + 2].equals(DS_COMPLETE, true)) {
                return split[i + 1]
            }
        }
        return ""
    }
}
