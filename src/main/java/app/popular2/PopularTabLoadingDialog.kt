package app.popular2

import android.content.Context
import app.AppContainer
import app.peep.listener.ToggleFunction
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.result.ResultBuilder
import app.story.ErrorMessageHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.entity.SubMenu

/**
 * Loads the ranking sub menus of one menu ("comic" or "novel"). The result (ToggleFunction kind 1)
 * fills subMenus and pages, picks the page to show and hands them to the view; a failure goes to
 * ErrorMessageHandler kind 2.
 */
class PopularTabLoadingDialog(context: Context) : PopularTabPresenter(context) {

    private val storyApi: StoryApi = AppContainer.storyApi()

    @JvmField
    val prefs: AccountApi = AppContainer.accountApi()

    @JvmField
    var menu: SubMenu? = null

    @JvmField
    var subMenus: List<SubMenu> = ArrayList()

    @JvmField
    var pages: ArrayList<SubMenu> = ArrayList()

    /** Page of the last sub menu the user was on, -1 while none was found. */
    @JvmField
    var selectedIndex = -1

    override fun loadMenu(menu: SubMenu?) {
        this.menu = menu
        view?.showLoading()
        view?.disableRefresh()
        requestSubMenus(false)
    }

    override fun refresh(menu: SubMenu) {
        this.menu = menu
        requestSubMenus(true)
    }

    override fun findSubMenu(subMenu: SubMenu): SubMenu? = subMenus.firstOrNull { it.code == subMenu.code }

    private fun requestSubMenus(isForceReload: Boolean) {
        val callback = ResultBuilder<List<SubMenu>>()
        @Suppress("UNCHECKED_CAST")
        callback.onSuccess = ToggleFunction(this, isForceReload, 1) as (List<SubMenu>) -> Unit
        @Suppress("UNCHECKED_CAST")
        callback.onError = ErrorMessageHandler(this, 2) as (Int, String) -> Unit
        callback.onComplete = {
            view?.hideLoading()
            view?.stopRefreshing()
            view?.updateTabVisibility()
        }
        disposables.add(
            storyApi.listSubMenus(menu?.code ?: "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }
}
