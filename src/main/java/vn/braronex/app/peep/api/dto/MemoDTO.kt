package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Memo is a non-null String with no default, so it is always required.
 */
class MemoDTO(
        @JsonName("memo") val memo: String
)
