package model

/** The bulk purchase confirm dialog's name for a discount group. */
typealias DiscountItem = app.model.DiscountGroup
