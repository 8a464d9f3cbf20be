/*
 * Value type for a store product, compared, hashed and printed by name, productId and priceSuffix.
 */
package app.model

class StoreProduct(
    val name: String,
    @JvmField
    val productId: String,
    val priceSuffix: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreProduct) return false

        if (name != other.name) return false
        if (productId != other.productId) return false
        if (priceSuffix != other.priceSuffix) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Folds in the same three fields that equals compares, with multiplier 31, so equal
        // products get equal hashes.
        result = 31 * result + productId.hashCode()
        result = 31 * result + priceSuffix.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreProduct(name=$name, productId=$productId, priceSuffix=$priceSuffix)"
    }
}
