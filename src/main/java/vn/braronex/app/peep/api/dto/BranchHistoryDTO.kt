package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * updateAt pairs with "updated_at" and stays a raw String; uuid and memo may also be null.
 */
class BranchHistoryDTO(
    @b_2("uuid") val uuid: String?,
    @b_2("memo") val memo: String?,
    @b_2("updated_at") val updateAt: String?
)
