package reader

import android.os.ResultReceiver
import java.util.ArrayList
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * What the comic reader hands to its finish page: the host's result receiver, the story, the
 * chapter just read, the story's components and whether the after-reading interstitial may show.
 */
data class ComicData(
    val receiver: ResultReceiver?,
    val story: Story,
    val chapter: DetailedChapter,
    val components: ArrayList<Component>,
    val isShowAds: Boolean
)
