/*
 * Captures StoriesSource as a TypeReference superclass argument, giving Kodein a runtime type key.
 */
package app.di

import app.notifications.StoriesSource
import org.kodein.di.TypeReference

public class StoriesSourceTypeToken : TypeReference<StoriesSource>()
