/*
 * Loads a chapter's restore status for the story cover presenter. Selector 0 wires a
 * ResultBuilder: success runs a selector-1 copy carrying the same presenter and chapter,
 * completion hides loading through ViewRefreshAction, and errors go to an error callback. The
 * success branch copies the restore count onto the presenter's story and keeps the whole result on
 * the presenter. It then asks the view to show the chapter info.
 */
package app.jalletor.callbacks;

import app.model.ChapterItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

public final class RestoreStatusCallback implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ StoryCoverPresenter f$0;
    public final /* synthetic */ DetailedChapter f$1;

    public RestoreStatusCallback(StoryCoverPresenter storyCoverPresenter, DetailedChapter detailedChapter, int i) {
        this.$r8$classId = i;
        this.f$0 = storyCoverPresenter;
        this.f$1 = detailedChapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                StoryCoverPresenter storyCoverPresenter = this.f$0;
                DetailedChapter detailedChapter = this.f$1;
                // Selector 1 makes success update state instead of rewiring the builder again.
                result.onSuccess = new RestoreStatusCallback(storyCoverPresenter, detailedChapter, 1);
                result.onComplete = new ViewRefreshAction(storyCoverPresenter, 1);
                result.onError = new ErrorMessageCallback(storyCoverPresenter, 1);
                return Unit.INSTANCE;
            default:
                ChapterItem restoreStatus = (ChapterItem) obj;
                Intrinsics.checkNotNullParameter(restoreStatus, "restoreStatus");
                StoryCoverPresenter storyCoverPresenter2 = this.f$0;
                Story story = storyCoverPresenter2.story;
                if (story != null) {
                    // Count and result are stored before the view call, so they are kept even when
                    // no view is attached.
                    story.restoreCount = restoreStatus.count;
                    storyCoverPresenter2.chapterListResult = restoreStatus;
                    JalleTorView jalleTorView = (JalleTorView) storyCoverPresenter2.view;
                    if (jalleTorView != null) {
                        jalleTorView.showChapterInfo((DetailedChapter) this.f$1, story);
                    }
                    return Unit.INSTANCE;
                }
                // Reached only when the story was never set; the success data is then not stored.
                Intrinsics.throwUninitializedPropertyAccessException("story");
                throw null;
        }
    }
}
