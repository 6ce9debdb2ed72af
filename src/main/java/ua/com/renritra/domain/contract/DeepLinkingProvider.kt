/*
 * Declares no members, so implementing it only tags a class with this type.
 */
package ua.com.renritra.domain.contract

interface DeepLinkingProvider
