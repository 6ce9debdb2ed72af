/*
 * Wraps one code string that stays private, with no accessor.
 */
package payment2

class PromoCode(
    private val code: String
)
