package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Components may be null, which callers must tell apart from an empty list.
 */
data class AfterReadingComponentDTO(
    @b_2("components")
    val components: List<ComponentDTO>?
)
