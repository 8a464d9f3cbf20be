package testsupport

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppContainer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import java.time.Duration
import jp.peep.app.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        idle()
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
}
