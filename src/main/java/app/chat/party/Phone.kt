package app.chat.party

/**
 * The delivery info screen names a party's dial code and number Phone.
 */
typealias Phone = UIPhone
