/*
 * Nests an EmailAndPassDTO under the JSON key login.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class LoginDTO (
    @SerializedName("login") val login: EmailAndPassDTO?
        )
