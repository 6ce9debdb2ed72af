/*
 * Declares top-level string constants, grouped by screen, that serve as event names, property keys
 * and property values. Being top-level, each is imported by its bare name. Several repeat values
 * held in EventProperties, such as Source, Type and Recents.
 */
package ua.com.renritra.data.analytics.events

// SETTINGS SCREEN
const val SIGN_IN = "Sign In"

// AUTHORIZATION
const val SIGN_UP_CODE = "Sign Up Code"
const val SIGN_UP_SUCCESS = "Sign Up Sucess"
const val SIGN_IN_EMAIL = "Sign in Email"
const val SIGN_IN_SUCCESS = "Sign In Success"
const val SIGN_IN_FACEBOOK = "Sign In Facebook Success"
const val SIGN_IN_GOOGLE = "Sign In Google Success"
const val SIGN_UP_FACEBOOK = "Sign Up Facebook"
const val SIGN_UP_GOOGLE = "Sign Up Google"

// MAIN SCREEN
const val PREORDER = "Preorder"
const val SEARCH = "Search"
const val MAP = "Map"

// SEARCHING SCREEN
const val SEARCHING = "Searching"
const val ORDER_CANCELLED = "Order Cancelled"
const val HISTORY_GO_BACK = "History: Go Back"
const val HISTORY_REPEAT = "History: Repeat"

// PREORDER SCREEN
const val WHO_RIDES = "Who Rides"
const val SERVICES = "Services"
const val COMMENT = "Comment"

// ADDRESS SCREEN
const val ROUTE_POINTS = "Route Points"
const val ARRIVAL_SELECTED = "Arrival Selected"
const val FAVOURITES = "Favourites"
const val RECENTS = "Recents"
const val SOURCE = "Source"
const val PAYMENT_TYPE = "Payment Type"
const val CASH = "Cash"
const val CARD = "Card"
const val ADDRESS = "Address"
const val TYPE = "Type"
const val FAVOURITES_ON_MAIN_SCREEN = "Favourites on Main Screen"

// ORDER STATE
const val ORDER_STATE = "Order State"
/**
 * Shares its value with ActiveOrderEvents.MINIMIZE_ORDER, so a file that imports both by bare name
 * has to qualify one of them.
 */
const val MINIMIZE_ORDER = "Minimize Order"
const val SEARCH_CANCELLED = "Search Cancelled"
const val PRICE_CHANGED = "Price Changed"
const val DRIVER_FOUND_SHOW = "DriverLocation Found Show"
const val ANY_OTHER_STATE = "Any other state"

// CANCEL REASON
const val CANCEL_REASON = "Cancel Reason"

// PRICE CHANGED
const val PRICE_CHANGED_AMOUNT = "Price Changed Amount"
const val AMOUNT = "Amount"

// OTHER
const val CREATE_ORDER_FULL = "Create Order Full"
const val ACTION_DEEP_LIK = "Action Deep Link"
const val OBJECT = "Object"
const val CLASS = "Class"
const val PLANNED_TRIP = "Planned Trip"
const val APP_INSTALL = "App Install"
const val ENTRANCE = "Entrance"
const val CLIENT_ID = "Client ID"
/**
 * GOOGLE, ME, OTHER_PERSON and AROUND_THE_CITY carry the same text as their names, and GOOGLE and
 * AROUND_THE_CITY also exist with equal values in EventProperties.
 */
const val GOOGLE = "Google"
const val ME = "Me"
const val OTHER_PERSON = "Other Person"
const val AROUND_THE_CITY = "Around the city"
