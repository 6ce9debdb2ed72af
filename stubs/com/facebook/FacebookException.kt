// Stands in for the Facebook Android SDK's exceptions (com.facebook), which this build does not take.
package com.facebook

open class FacebookException(message: String? = null) : RuntimeException(message)

class FacebookAuthorizationException(message: String? = null) : FacebookException(message)
