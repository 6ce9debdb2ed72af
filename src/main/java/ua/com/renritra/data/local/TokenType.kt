/*
 * Selects which of the two stored tokens, personal or corporate, is active.
 */
package ua.com.renritra.data.local

enum class TokenType {
    TOKEN_PERSONAL,
    TOKEN_CORPORATE
}
