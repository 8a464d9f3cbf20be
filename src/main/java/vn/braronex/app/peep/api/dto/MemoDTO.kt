/*
 * Wraps a single non-null memo string under the JSON key memo.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class MemoDTO(
        @SerializedName("memo") val memo: String
)
