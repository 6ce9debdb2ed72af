/*
 * Supports a card redirect flow: extractPaymentId reads a payment id from a URL path, and
 * encodeRequestBody turns an AddCardResult into a URL-encoded form body.
 */
package app.payments

import java.net.URL
import java.net.URLEncoder

object ThreeDsRequestEncoder {

    /**
     * Returns the segment between the first "payments" and a "3ds-complete" two places later, so
     * "/v1/payments/abc/3ds-complete" gives "abc"; with no match it returns an empty string, and a
     * malformed URL throws MalformedURLException.
     */
    fun extractPaymentId(url: String): String {
        val split = URL(url).path.split("/")
        split.forEachIndexed { index, s ->
            if (s.equals("payments", ignoreCase = true) &&
                index + 2 < split.size &&
                split[index + 2].equals("3ds-complete", ignoreCase = true)
            ) {
                return split[index + 1]
            }
        }
        return ""
    }

    /**
     * Each key and value is URL-encoded on its own, with merchantData as MD and tempUrl as
     * TermUrl.
     */
    fun encodeRequestBody(addCardResult: AddCardResult): ByteArray {
        val builder = StringBuilder()
        builder.run {
            append(URLEncoder.encode("PaReq", "utf-8"))
            append("=")
            append(URLEncoder.encode(addCardResult.paReq, "utf-8"))
            append("&")
            append(URLEncoder.encode("MD", "utf-8"))
            append("=")
            append(URLEncoder.encode(addCardResult.merchantData, "utf-8"))
            append("&")
            append(URLEncoder.encode("TermUrl", "utf-8"))
            append("=")
            append(URLEncoder.encode(addCardResult.tempUrl, "utf-8"))
        }
        return builder.toString().toByteArray()
    }

}
