/*
 * Gson wrapper for a single nullable unread count under the key count.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class UnreadCountDTO(@SerializedName("count") val count: Int?)
