/*
 * Holds a product name and id; equality is by reference only.
 */
package app.model

class ProductRef(
    val name: String,
    val productId: String,
)
