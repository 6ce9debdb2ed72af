package app.chat.party

/**
 * The delivery info screen and its apartment sheet name a party's entrance, floor and apartment
 * ApartmentInfo2.
 */
typealias ApartmentInfo2 = UIApartmentInfo
