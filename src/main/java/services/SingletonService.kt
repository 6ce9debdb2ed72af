package services

/**
 * The service that the "auth" module (app.di.SingletonModule) binds as a singleton, made through
 * its Factory. Nothing in the sources asks for it yet.
 */
class SingletonService private constructor() {
    object Factory {
        fun create(): SingletonService = SingletonService()
    }
}
