package app.di

import app.resources2.ResourceHelper
import org.kodein.type.TypeReference

/**
 * Kodein type token for [ResourceHelper].
 */
public class ResourceHelperTypeToken : TypeReference<ResourceHelper>()
