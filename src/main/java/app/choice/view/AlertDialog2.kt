package app.choice.view

/** The bulk purchase screen's name for its confirm dialog. */
typealias AlertDialog2 = BuyBulkDialog
