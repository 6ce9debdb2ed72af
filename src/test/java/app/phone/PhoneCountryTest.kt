package app.phone

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Phone numbers are split into dial code and national number whether or not the rider typed the
 * leading '+', and formatted to the compact international form the app sends.
 */
class PhoneCountryTest {

    @Test
    fun splitsDialCodeAndFormatsCompact() {
        assertEquals(ParsedPhone("+380", "501234567"), PhoneCountry.toPhone("380501234567"))
        assertEquals(ParsedPhone("+48", "601234567"), PhoneCountry.toPhone("+48601234567"))
        assertEquals("+380501234567", PhoneCountry.formatCompact("+380 50 123 45 67"))
    }
}
