package app.peep.mapper2

import app.model.VideoAdCount
import vn.braronex.app.peep.api.dto.VideoAdCountDTO

/** The video ad bonuses, mapped as StoryMapper maps them. */
fun VideoAdCountDTO.toVideoAdCount(): VideoAdCount = StoryMapper.toVideoAdCount(this)
