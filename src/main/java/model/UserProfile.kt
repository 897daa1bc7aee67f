package model

/** The user's profile as the profile and edit screens show it; travels to the edit screen as "DATA". */
data class UserProfile(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val country: String?,
    val countryIso: String?,
    val unlockedStores: List<String>?,
) : java.io.Serializable
