/*
 * TypeReference subclass giving Kodein a runtime type key for ContentStateResolver.
 */
package app.di

import org.kodein.di.TypeReference
import easteregg2.ContentStateResolver

class ContentStateResolverTypeToken : TypeReference<ContentStateResolver>()
