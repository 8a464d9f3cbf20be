package app.draralio

import app.AppContainer
import app.callbacks.AppSettings
import app.prefs.BaseSession
import appcontext.AppContextHolder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** E5 Balloon-group feedback (branch): the branch finish screen's presenter sends the reader's feedback. */
@RunWith(RobolectricTestRunner::class)
class ReadingScreenPresenterTest {

    /** The app's repositories outlive a test; each test starts them on its own stored session. */
    @Before
    fun registerFreshUser() {
        val field = BaseSession::class.java.getDeclaredField("settings\$delegate")
        field.isAccessible = true
        for (repo in listOf(AppContainer.accountApi(), AppContainer.storyApi(), AppContainer.questApi())) {
            if (repo is BaseSession) field.set(repo, lazy { AppSettings(AppContextHolder.appContext) })
        }
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /** The names of the view calls, in order. */
    private val calls = ArrayList<String>()
    private val view = Proxy.newProxyInstance(
        BranchReadingFinishView::class.java.classLoader, arrayOf(BranchReadingFinishView::class.java),
    ) { _, method, _ ->
        calls.add(method.name)
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as BranchReadingFinishView

    private fun presenterOnFinishedChapter(): ReadingScreenPresenter {
        val presenter = ReadingScreenPresenter(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        presenter.setChapter(AppContainer.storyApi().getChapterNote("cc-102-1").blockingGet())
        return presenter
    }

    @Test
    fun sentFeedbackIsAcceptedForTheChaptersBalloonGroup() {
        val presenter = presenterOnFinishedChapter()

        presenter.submitFeedback("The note scene was great")

        assertEquals(listOf("showLoading", "hideLoading"), calls)
    }
}
