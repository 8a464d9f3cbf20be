package app.result;

import java.util.List;

import app.chapter2.ChapterListPresenter;
import app.model.ChapterItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.ChapterListItem;
import vn.braronex.app.peep.api.entity.Story;

/**
 * Success callback of a chapter list's request for the reader's data on a story whose chapters
 * are already loaded; kind picks the body. Kind 2: the chapters are shown with that data.
 */
public final class ChapterListLambda implements Function1<Object, Unit> {
    public final Story story;
    public final ChapterListPresenter presenter;
    public final List<ChapterListItem> chapters;
    public final int kind;

    public ChapterListLambda(Story story, ChapterListPresenter presenter, List<ChapterListItem> chapters, int kind) {
        this.story = story;
        this.presenter = presenter;
        this.chapters = chapters;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object data) {
        switch (kind) {
            default: {
                presenter.onStoryLoaded(story, chapters, (ChapterItem) data);
                return Unit.INSTANCE;
            }
        }
    }
}
