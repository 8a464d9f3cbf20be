/*
 * Plain class, not a data class, wrapping the JSON user_code string.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class UserCodeDTO(@SerializedName("user_code") val userCode: String?)
