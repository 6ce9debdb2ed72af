package app.chat.party

/**
 * The delivery info screen and its contact sheet name the sheet's dial code, number and name
 * ContactInfoBottomSheet.
 */
typealias ContactInfoBottomSheet = UIContactInfoBottomSheet
