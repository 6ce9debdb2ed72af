/*
 * Empty marker class with no data; instances compare equal only by identity.
 */
package ua.com.renritra.models

class DataUpdateEvent
