package vn.braronex.app.peep.push

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.AppContainer
import app.callbacks3.ResultLambda
import app.result.ResultBuilder
import app.util.AsyncRunner
import io.reactivex.disposables.CompositeDisposable
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.home.HomeActivity

/**
 * Opened by a tapped push notification: loads the story the push names (push_notification/{id})
 * and hands it to the home screen, which opens it. Without a story id, or when the story cannot
 * be loaded, the home screen opens as it is.
 */
class TrampolineActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val storyId = intent.getIntExtra(EXTRA_STORY_ID, -1)
        val source = intent.getStringExtra(EXTRA_SOURCE) ?: "push"
        if (storyId == -1) {
            openHome(null)
            return
        }
        val request = AsyncRunner.withResult(AppContainer.storyApi().getStory(storyId)) { builder: ResultBuilder<Story> ->
            ResultLambda(this, source, 0).invoke(builder)
            builder.onError = { _, _ -> openHome(null) }
        }
        disposables.add(request)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** The story of the push was loaded: the home screen opens it, told where it came from. */
    fun openStory(story: Story, source: String) {
        openHome(Intent().putExtra("data", story).putExtra(EXTRA_SOURCE, source))
    }

    private fun openHome(extras: Intent?) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivity(intent)
        finish()
    }

    companion object {
        /** The request code of the notifications that open this screen. */
        const val requestCode = 1001

        const val EXTRA_STORY_ID = "story_id"
        const val EXTRA_SOURCE = "source"
    }
}
