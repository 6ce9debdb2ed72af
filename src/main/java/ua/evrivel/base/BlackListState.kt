package ua.evrivel.base

/**
 * A screen that opens the sign-in when the rider has no session.
 */
interface BlackListState
