package citysettings

/** Who the rider is, as surveys and support links name them. */
data class UserInfo(
    val userId: String,
    val phone: String? = null,
    val email: String? = null,
    val cityId: String? = null
)
