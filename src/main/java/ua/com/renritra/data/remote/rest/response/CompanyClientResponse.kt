/*
 * Holds a company client's id and name; UserRemote nests it under company_client.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class CompanyClientResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
