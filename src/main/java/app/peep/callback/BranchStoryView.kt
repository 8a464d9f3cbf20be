package app.peep.callback

import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/**
 * 枝分かれストーリー画面のVIEWインタフェース
 */
interface BranchStoryView : View2 {

    /**
     * ストーリーの情報を表示する
     * @param story 表示するストーリー
     */
    fun showStory(story: Story)

    /**
     * ポジションを表示する
     * @param position ポジション
     */
    fun showPosition(position: Int)
}
