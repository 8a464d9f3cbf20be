package branchhistory

import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.Story

/**
 * Taps on the slot rows.
 */
interface BranchHistoriesListener {
    /** An empty slot was tapped in save mode: the reader's place goes into slot [position]. */
    fun onMemoChanged(position: Int, storyUuid: String, balloonId: Int)

    /** A saved slot was tapped to be read or loaded. */
    fun openDetail(story: Story, branchHistory: BranchHistory, position: Int)

    /** A saved slot was tapped in save mode, to be overwritten. */
    fun openEditDetail(story: Story, branchHistory: BranchHistory, position: Int)
}
