package app.provider

import app.model.HomeItemList
import app.peep.mapper2.HomeMapper
import vn.braronex.app.peep.api.dto.HomeDTO
import vn.braronex.app.peep.api.dto.ImageDTO
import vn.braronex.app.peep.api.entity.Image

/**
 * Mappers of the home answers that AppRepository hands out: the top page's sections and the splash
 * image.
 */
object NoOpClickListener {

    /**
     * The sections of a top page, in the server's order; none when the answer has no "home".
     */
    val homeBaseInfoMapper: (HomeDTO) -> HomeItemList =
        { dto -> HomeItemList(ArrayList(dto.homeItem?.let { HomeMapper.toHomeItems(it) }.orEmpty())) }

    /**
     * Missing values of the image become -1 (id), "" (url) and 0 (size).
     */
    val splashImage: (ImageDTO) -> Image =
        { dto -> Image(dto.id ?: -1, dto.url.orEmpty(), dto.height ?: 0, dto.width ?: 0) }
}
