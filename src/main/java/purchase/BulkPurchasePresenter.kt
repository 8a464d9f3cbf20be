/*
 * Gives the screen's bulk purchase presenter a short name in this package.
 */
package purchase

typealias BulkPurchasePresenter = vn.braronex.app.peep.screen.bulkpurchase.BulkPurchasePresenter
