package reader;

import android.view.View;

import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;

/**
 * Clicks of the chat reader's header: kind 0 (auto tap button) switches auto tap on or off, any
 * other kind (the banner) opens the banner.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final ReadingNormalStoryFragment fragment;
    public final int kind;

    public ViewClickListener(ReadingNormalStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.getPresenter().onAutoTapToggle();
                return;
            default:
                fragment.getPresenter().onBannerClick();
                return;
        }
    }
}
