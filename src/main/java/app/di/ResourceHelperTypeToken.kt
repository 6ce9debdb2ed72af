package app.di

import app.resources2.ResourceHelper
import org.kodein.di.TypeReference

/**
 * Kodein type token for [ResourceHelper].
 */
public class ResourceHelperTypeToken : TypeReference<ResourceHelper>()
