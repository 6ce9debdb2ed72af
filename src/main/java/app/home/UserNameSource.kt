package app.home

import app.payment.model.AppRepository

class UserNameSource(private val userDataSection: AppRepository.UserDataRepository) {
    /**
     * Read fresh from the repository on every access; may be null.
     */
    val userName: String?
        get() = userDataSection.getUserName()
}
