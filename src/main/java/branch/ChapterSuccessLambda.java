package branch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;

/**
 * Success callback of a chapter request on the JalleTor cover: the captured chapter becomes the
 * current one and the reading screen opens on it. kind is kept for the callers' index form.
 */
public final class ChapterSuccessLambda implements Function1<Object, Unit> {
    public final JalleTorPresenter presenter;
    public final DetailedChapter chapter;
    public final int kind;

    public ChapterSuccessLambda(JalleTorPresenter presenter, DetailedChapter chapter, int kind) {
        this.presenter = presenter;
        this.chapter = chapter;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        presenter.setCurrentChapter(chapter);
        presenter.openReadingScreen();
        return Unit.INSTANCE;
    }
}
