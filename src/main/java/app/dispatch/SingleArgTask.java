package app.dispatch;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.ViewGroup;

import app.callbacks.RewardRepository;

import java.util.HashMap;
import java.util.Objects;

import reader.ReadingPresenter;

/**
 * Runs the action picked by kind on one untyped target, whose type must match that kind. Any kind
 * of 19 or above treats the target as a ReadingPresenter.
 */
public final class SingleArgTask implements Runnable {
    public final int kind;

    public final Object target;

    public SingleArgTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 17: {
                ((RewardRepository.ResultCallback)this.target).onResult(null);
                return;
            }
            case 18: {
                final vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity authorInfoActivity = (vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity)this.target;
                final int zeroValue = vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity.ZERO_VALUE;
                // Long descriptions are collapsed to about 3.7 lines and the read-more button is shown.
                if (authorInfoActivity.getAuthorDescription().getLineCount() > 4) {
                    final ViewGroup.LayoutParams layoutParams = authorInfoActivity.getAuthorDescription().getLayoutParams();
                    // Both operands are ints, so the per-line height is truncated before scaling.
                    // A height of 505 px over 10 lines gives 50, and 50 * 3.7 sets the height to
                    // 185.
                    layoutParams.height = (int)(authorInfoActivity.getAuthorDescription().getHeight() / authorInfoActivity.getAuthorDescription().getLineCount() * 3.7);
                    authorInfoActivity.getAuthorDescription().setLayoutParams(layoutParams);
                    app.imageload.ViewUtils.show(authorInfoActivity.getBtnReadMore());
                    authorInfoActivity.getAuthorDescriptionLayout().setEnabled(true);
                    return;
                }
                // With four lines or fewer the description stays full height, the layout is
                // disabled and read-more is hidden.
                authorInfoActivity.getAuthorDescriptionLayout().setEnabled(false);
                app.imageload.ViewUtils.hide(authorInfoActivity.getBtnReadMore());
                return;
            }
            default: {
                ((ReadingPresenter)this.target).onCountdownFinished(true);
                return;
            }
        }
    }
}
