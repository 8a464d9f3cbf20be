/*
 * Gson payload with an email and an optional password, made Serializable so Java serialization can
 * carry it.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateAccountDTO(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String?
) : Serializable
