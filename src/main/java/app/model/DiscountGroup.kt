package app.model

/**
 * Selected chapters of the bulk purchase screen that share one discount: the discount [percent],
 * the number of chapters ([second]), their undiscounted star price ([third]) and, for the confirm
 * dialog, their discounted price ([forth]).
 */
class DiscountGroup(
    val percent: Int,
    var second: Int,
    var third: Int,
    var forth: Int = 0
)
