package app.peep.callback

import android.content.Intent
import app.mvp.Presenter

/**
 * 枝分かれストーリー画面の操作インタフェース
 */
interface BranchStoryActions : Presenter<BranchStoryView> {

    /**
     * Intentに渡されたデータを取得する
     * @param intent Activityと一緒に渡されたIntent
     */
    fun handleIntent(intent: Intent?)
}
