/*
 * Holds the archived messages of one response as a list named items.
 */
package ua.com.renritra.data.remote.rest.response.archive

data class GetArchiveMessageResponseWeb(val items: List<ArchiveMessageEntityWeb>)
