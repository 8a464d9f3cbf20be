package testsupport

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppContainer
import backend.ApiServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import jp.peep.app.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.screen.recommend.RecommendStoryActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity

/**
 * The way a user reaches a reader: a story link opens the story's cover (ReadingStoryActivity,
 * ACTION_VIEW) for a signed-in user, and a chapter row of the cover is tapped. Answers reach the
 * screens through the main looper, as on a device: the cover's chapter list gets its chapters once
 * its view exists.
 */
object Covers {
    fun open(storyId: Int): ReadingStoryActivity {
        Sessions.reset()
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadingStoryActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("peep://story/$storyId"))
        val activity = Robolectric.buildActivity(ReadingStoryActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /** Taps the chapter row titled [title] on the cover; the reading page comes down with the chapter. */
    fun tapChapter(activity: ReadingStoryActivity, title: String) {
        val list = find(activity.window.decorView) { it.id == R.id.rv_chapters } as RecyclerView
        var row: View? = null
        // The list is swiped up, as a user looks for the row.
        for (swipe in 0 until 20) {
            row = find(list) { it is TextView && it.text.toString() == title }
            if (row != null) break
            list.scrollBy(0, list.height / 2)
            idle()
        }
        row ?: error("no chapter row \"$title\" on the cover")
        var clickable: View = row
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        endSlide(activity)
    }

    /** Ends the story screen's slide between the cover and the reader, as the next drawn frame would (Robolectric draws none). */
    fun endSlide(activity: ReadingStoryActivity) {
        idle()
        activity.viewPager.computeScroll()
    }

    /**
     * The recommendation that the branch novel's finish screen [finish] opens first: its texts are
     * returned, its close row is tapped, and what it answers is handed back to [finish], as the
     * system does. Its player's 1 s ticker never ends on the test app's calling-thread timers:
     * RxJava timers are held meanwhile.
     */
    fun closeRecommendation(finish: Activity): List<String> {
        val request = shadowOf(finish).nextStartedActivity
        check(request?.component?.className == RecommendStoryActivity::class.java.name) { "no recommendation but $request" }
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        try {
            val recommend = Robolectric.buildActivity(RecommendStoryActivity::class.java, request).setup().get()
            idle(3)
            val shown = texts(recommend.window.decorView)
            recommend.findViewById<View>(R.id.tv_image_close).performClick()
            shadowOf(finish).receiveResult(request, shadowOf(recommend).resultCode, shadowOf(recommend).resultIntent)
            idle(3)
            return shown
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        }
    }

    /** Runs what the main looper holds, timers included, for [seconds]. */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until [done] holds (images arrive from their own loader threads), 10 s at most. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
    }

    /** The first view under [root] that [test] accepts, depth first. */
    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The texts shown under [root] (visible text views), in layout order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The requests that the stand-in answers while [block] runs, from its own request log ("GET /api/... -> 200"). */
    fun requests(block: () -> Unit): List<String> {
        val log = ByteArrayOutputStream()
        val out = System.out
        val logging = ApiServer::class.java.getDeclaredField("logRequests").apply { isAccessible = true }
        System.setOut(PrintStream(log, true))
        logging.setBoolean(null, true)
        try { block() } finally { logging.setBoolean(null, false); System.setOut(out) }
        return log.toString().lines().filter { " -> " in it }
    }
}
