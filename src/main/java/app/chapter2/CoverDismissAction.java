/*
 * Function0 callback on a StoryCoverPresenter, chosen by mode. Modes 0 and 2 hide the loading
 * indicator, and mode 1 clears the presenter's busy flag. Any other mode decides between opening a
 * pending chapter, reloading or hiding the loading, based on pendingOpenChapter and autoOpen.
 */
package app.chapter2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class CoverDismissAction implements Function0<Unit> {
    public final int mode;
    public final StoryCoverPresenter owner;

    public CoverDismissAction(StoryCoverPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        StoryCoverActionView view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            view.hideLoading();
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
            case 1: {
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        // Only the busy flag changes; the view is left untouched.
                        this$0.isBusy = false;
                        return Unit.INSTANCE;
                    }
                }
            }
            case 2: {
                {
                    StoryCoverPresenter this$0 = owner;
                    {
                        StoryCoverActionView view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    return Unit.INSTANCE;
                }
            }
            // Opens the pending chapter or reloads; without anything pending only the loading is hidden.
            default: {
                StoryCoverPresenter this$0 = owner;
                // -1 in pendingOpenChapter marks that no chapter is pending.
                int chapterId = this$0.pendingOpenChapter;
                if (chapterId != -1) {
                    if (this$0.autoOpen) {
                        // Opened with an empty string and false. Both autoOpen and the pending id
                        // are then reset, so the open happens only once.
                        this$0.openChapter(chapterId, "", false);
                        this$0.autoOpen = false;
                        this$0.pendingOpenChapter = -1;
                    } else {
                        // A pending chapter without autoOpen reloads and leaves the pending id
                        // set.
                        this$0.reload();
                    }
                } else if (this$0.autoOpen) {
                    // autoOpen without a pending chapter also reloads, and autoOpen stays true.
                    this$0.reload();
                } else {
                    StoryCoverActionView view = (StoryCoverActionView) this$0.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
