/*
 * Every field has a default, so Profile() gives empty strings and age -1.
 */
package app.model

data class Profile(
    val name: String = "",
    val gender: String = "",
    val age: Int = -1,
    val iconUrl: String = "",
    val genre: String = ""
) : java.io.Serializable
