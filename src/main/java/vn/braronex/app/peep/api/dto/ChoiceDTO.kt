package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable, including enabled, so callers choose its default. Cost and reselect
 * cost each have their own unit.
 */
class ChoiceDTO(
    @b_2("uuid")
    val uuid: String?,

    @b_2("text")
    val text: String?,

    @b_2("cost")
    val cost: Int?,

    @b_2("cost_unit")
    val costUnit: String?,

    @b_2("reselect_cost")
    val reselectCost: Int?,

    @b_2("reselect_cost_unit")
    val reselectCostUnit: String?,

    @b_2("state")
    val state: String?,

    @b_2("image_url")
    val imageUrl: String?,

    @b_2("parameter")
    val parameter: Int?,

    @b_2("score_label")
    val scoreLabel: String?,

    @b_2("enabled")
    val enabled: Boolean?,
)
