/*
 * Picks one of three result handlers for the reading screen through the branch field. Branch 0
 * stores a ChapterBaseContent on the presenter, then either goes to the next chapter or tracks
 * recommendations, depending on flag. Branch 1 takes an Integer and resets the popup state when
 * flag is true. Any other branch opens a Story in the view and passes flag through.
 */
package reader;

import vn.braronex.app.peep.api.entity.ChapterBaseContent;
import vn.braronex.app.peep.api.entity.Story;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContentAction implements Function1 {
    public final int branch;
    public final boolean flag;
    public final ReadingPresenter presenter;

    public ContentAction(ReadingPresenter readingPresenter, boolean flag, int branch) {
        this.branch = branch;
        this.presenter = readingPresenter;
        this.flag = flag;
    }

    /**
     * Putting flag first fixes the branch at 1, while the other constructor takes the branch
     * explicitly.
     */
    public ContentAction(boolean flag, ReadingPresenter readingPresenter) {
        this.branch = 1;
        this.flag = flag;
        this.presenter = readingPresenter;
    }

    @Override
    public final Object invoke(Object object) {
        ReadingPresenter readingPresenter;
        boolean flag;
        int branch = this.branch;
        if (branch != 0) {
            // Every branch other than 0 and 1, such as 2, takes the Story path.
            if (branch != 1) {
                readingPresenter = this.presenter;
                flag = this.flag;
                Story story = (Story) object;
                Intrinsics.checkNotNullParameter(story, "it");
                ReaderView view = (ReaderView) readingPresenter.view;
                if (view != null) {
                    view.openStory(story, flag);
                }
            } else {
                flag = this.flag;
                readingPresenter = this.presenter;
                ((Integer) object).intValue();
                if (flag) {
                    readingPresenter.resetPopupState();
                }
            }
        } else {
            readingPresenter = this.presenter;
            flag = this.flag;
            ChapterBaseContent content = (ChapterBaseContent) object;
            Intrinsics.checkNotNullParameter(content, "it");
            // The content is stored before either follow-up call, so it is already set when
            // goToNextChapter or trackRecommendations runs.
            readingPresenter.chapterContent = content;
            // flag true moves on to the next chapter; false calls trackRecommendations(false)
            // instead.
            if (flag) {
                readingPresenter.goToNextChapter();
            } else {
                readingPresenter.trackRecommendations(false);
            }
        }
        return Unit.INSTANCE;
    }
}
