package model

import app.model.StoreProduct

/**
 * What the web store has loaded: its consumable products (stars) and its subscriptions.
 * PurchasePresenter keeps the last one it got (StoreProductsHandler mode 2).
 */
data class StoreState(
    @JvmField val consumables: List<StoreProduct> = emptyList(),
    @JvmField val subscriptions: List<StoreProduct> = emptyList()
)
