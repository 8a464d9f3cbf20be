package app.chapter;

import app.model.ChapterAccess;
import app.model.UserProfile;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import reader.ChapterStatusAction;
import reader.DismissAction;
import reader.ErrorHandlerThree;
import reader.ReadingPresenter;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;

/**
 * Fills the request for the video ad count and yen status of a locked chapter (ReadingPresenter):
 * the pair goes to ChapterStatusAction with the captured story, read methods, profile and chapter;
 * the request's end dismisses the loading, and an error goes to ErrorHandlerThree. kind tells the
 * callers apart.
 */
public final class ReadMethodResultCallback implements Function1 {
    public final Story story;
    public final ChapterAccess chapterAccess;
    public final UserProfile userProfile;
    public final DetailedChapter chapter;
    public final ReadingPresenter presenter;
    public final int kind;

    public ReadMethodResultCallback(Story story, ChapterAccess chapterAccess, UserProfile userProfile, DetailedChapter chapter, ReadingPresenter presenter, int kind) {
        this.story = story;
        this.chapterAccess = chapterAccess;
        this.userProfile = userProfile;
        this.chapter = chapter;
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultBuilder builder = (ResultBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$result");
        builder.onSuccess = new ChapterStatusAction(story, chapterAccess, userProfile, chapter, presenter);
        builder.onComplete = new DismissAction(presenter, 0);
        builder.onError = new ErrorHandlerThree(presenter, 1);
        return Unit.INSTANCE;
    }
}
