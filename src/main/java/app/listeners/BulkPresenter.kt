/*
 * Lets code in this package refer to the bulk purchase presenter as BulkPresenter.
 */
package app.listeners

typealias BulkPresenter = vn.braronex.app.peep.screen.bulkpurchase.BulkPurchasePresenter
