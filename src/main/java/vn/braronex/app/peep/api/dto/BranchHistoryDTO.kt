/*
 * Holds one choice history entry: a uuid, a memo and the updated_at text, each of them nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class BranchHistoryDTO(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("memo") val memo: String?,
    @SerializedName("updated_at") val updateAt: String?
)
