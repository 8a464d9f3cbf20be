package app.peep.reader;

import java.util.List;

import app.model.ChapterFetchResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.ChapterListItem;

/**
 * Chapter loading steps of the chat reader, picked by kind. Kind 0 gets what opening a chapter
 * fetched: for a branch story the chapter as opened for the user (kept for the answer of its
 * question, and shown when the reader was handed the chapter without its balloons) and the user
 * it updated, for the others the story's chapter list. Any other kind (a
 * timer tick) goes on with the chapter after an answer.
 */
public final class ChapterPresenterCallback implements Function1<Object, Unit> {
    public final ChapterViewerPresenter presenter;
    public final int kind;

    public ChapterPresenterCallback(ChapterViewerPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        if (kind == 0) {
            if (value instanceof ChapterFetchResult) {
                ChapterFetchResult result = (ChapterFetchResult) value;
                presenter.setCachedChapter(result.chapter);
                presenter.setCurrentUser(result.user);
                presenter.getAccount().saveAccount(result.user);
                // A chapter handed on without its balloons (the finish page's next chapter) is
                // shown as it was opened.
                if (presenter.chapter().balloons.isEmpty() && !result.chapter.balloons.isEmpty()) {
                    presenter.showChapter(result.chapter);
                }
            } else {
                presenter.getPendingChoices().clear();
                presenter.getPendingChoices().addAll((List<ChapterListItem>) value);
            }
        } else {
            presenter.reloadChapter2();
        }
        return Unit.INSTANCE;
    }
}
