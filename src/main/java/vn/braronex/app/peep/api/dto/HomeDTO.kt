package vn.braronex.app.peep.api.dto

import gc.b_2

import java.util.ArrayList

/**
 * homeItem defaults to null, which callers must treat apart from empty.
 */
class HomeDTO (
    @b_2("home")
    val homeItem: ArrayList<HomeItemDTO>? = null,
)
