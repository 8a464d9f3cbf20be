package crypto.ec

import app.model.StoreProduct
import vn.braronex.app.peep.api.dto.StoreProductDTO

/** Store products from their DTOs; a missing name, product id or price suffix becomes "". */
object StoreProductMapper {
    @JvmStatic
    fun toStoreProduct(dto: StoreProductDTO): StoreProduct =
        StoreProduct(dto.name ?: "", dto.productId ?: "", dto.priceSuffix ?: "")
}
