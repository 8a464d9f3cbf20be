package app.prefs;

import java.util.List;

import app.chapter2.ChapterListPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.ChapterListItem;
import vn.braronex.app.peep.api.entity.Story;

/**
 * Error-code callback of a chapter list's request for the reader's data on a story whose chapters
 * are already loaded; kind picks the body. Kind 4: the request failed, so the chapters are shown
 * without that data, as for a free story.
 */
public final class PrefsLambda implements Function1<Object, Unit> {
    public final ChapterListPresenter presenter;
    public final Story story;
    public final List<ChapterListItem> chapters;
    public final int kind;

    public PrefsLambda(ChapterListPresenter presenter, Story story, List<ChapterListItem> chapters, int kind) {
        this.presenter = presenter;
        this.story = story;
        this.chapters = chapters;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object code) {
        switch (kind) {
            default: {
                presenter.onStoryLoaded(story, chapters, null);
                return Unit.INSTANCE;
            }
        }
    }
}
