/*
 * Fills in the handlers of a ResultBuilder, or reacts to an in-app message action, depending on
 * caseId. Case 0 wires success and error-code handlers for a chapter list load by app.chapter2's
 * ChapterListPresenter, sharing the story and offline item list between them. Case 1 wires read
 * and error-dialog handlers for app.chapter.screen's ChapterListPresenter. Any other id handles an
 * image-only in-app message. The untyped fields hold different objects per case, and invoke casts
 * them back.
 */
package app.jalletor.callbacks;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.result.ResultBuilder;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.toppage.FIAMImageOnly;

import app.prefs.PrefsLambda;

import app.result.ChapterListLambda;

import app.chapter.screen.StoryErrorDialogHandler;

import app.imageload.ViewUtils;

import reader.ReadingPresenter;
import reader.NoArgCloseHandler;
import reader.ErrorHandlerTwo;

import app.model.UserProfile;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.ImageOnlyMessage;
import app.chapter2.ChapterListPresenter;
import app.chapter.screen.ReadResultHandler;

public final class ResultBuilderLambda implements Function1 {
    public final int caseId;
    /**
     * Each case casts source, extra and items to its own types, so a lambda must be built with the
     * objects its caseId expects, or the cast throws ClassCastException.
     */
    public final Object source;
    public final Object extra;
    public final Object items;

    public ResultBuilderLambda(Object source, Object extra, Object items, int caseId) {
        this.caseId = caseId;
        this.source = source;
        this.extra = extra;
        this.items = items;
    }

    /**
     * Fixes caseId at 2 and puts the presenter in extra and the story in source, the reverse of
     * their parameter order.
     */
    public ResultBuilderLambda(ReadingPresenter readingPresenter, Story story, DetailedChapter detailedChapter) {
        this.caseId = 2;
        this.extra = readingPresenter;
        this.source = story;
        this.items = detailedChapter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                {
                    Story book = (Story) this.source;
                    ChapterListPresenter presenter = (ChapterListPresenter) this.extra;
                    List offlineItems = (List) this.items;
                    ResultBuilder result = (ResultBuilder) obj;
                    // The same story, presenter and offline list reach both handlers, though
                    // ChapterListLambda and PrefsLambda take the presenter and story in different
                    // argument positions.
                    result.onSuccess = new ChapterListLambda(book, presenter, offlineItems, 2);
                    result.onErrorCode = new PrefsLambda(presenter, book, offlineItems, 4);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    app.chapter.screen.ChapterListPresenter presenter = (app.chapter.screen.ChapterListPresenter) this.source;
                    DetailedChapter item = (DetailedChapter) this.extra;
                    UserProfile user = (UserProfile) this.items;
                    ResultBuilder result = (ResultBuilder) obj;
                    // Both handlers receive only the presenter, each with its own case id.
                    result.onSuccess = new ReadResultHandler(presenter, 0);
                    result.onError = new StoryErrorDialogHandler(presenter, 1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ImageOnlyMessage message = (ImageOnlyMessage) this.source;
                    FIAMImageOnly ad = (FIAMImageOnly) this.extra;
                    Function1 imageBinder = (Function1) this.items;
                    int defaultValue = FIAMImageOnly.DEFAULT_VALUE;
                    // The binder runs only when message.getAction() is set. The ad is dismissed either way.
                    Action action = message.getAction();
                    if (action != null) {
                        imageBinder.invoke(action);
                    }
                    ViewUtils.dismiss(ad);
                    return Unit.INSTANCE;
                }
        }
    }
}
