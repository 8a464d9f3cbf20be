/*
 * Gson envelope that takes the user object out of a JSON response.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class UserResponse(@SerializedName("user") val userDTO: UserDTO?)
