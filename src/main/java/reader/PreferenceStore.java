package reader;

import app.choice.view.FullScreenDialog;
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

/**
 * The finish page's comment form: a sent text goes to the presenter, which posts it for the
 * chapter.
 */
public final class PreferenceStore implements FullScreenDialog.Listener {

    public final BaseReadingFinishFragment fragment;

    public PreferenceStore(BaseReadingFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(String text) {
        ((ReadingFinishPresenter) fragment.getPresenter()).postComment(text);
    }

    @Override
    public void onClose() {
    }
}
