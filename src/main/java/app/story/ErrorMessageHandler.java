/*
 * Routes error callbacks, and one selection callback, from many presenters to their views; kind
 * picks the branch and owner is the object it acts on. Most kinds receive an Integer code and a
 * String message. Codes 1 and 408 usually lead to isReady, onNetworkError or an error dialog,
 * while other codes show the message or a string resource. Each view call is skipped when the
 * owner's view is null, and owner must be of the type the chosen kind casts it to.
 */
package app.story;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.mvp.View2;

import listeners.StoriesListener;
import viewall.ItemHolder;

import app.home.LaunchPresenter;
import app.home.LaunchScreen;

import app.account.StorePresenter;
import app.account.StoreScreen;

import app.mvp.BaseFragment;
import app.mvp.BasePresenter;

import app.storiesgenre.GenreListPresenterImpl;
import app.storiesgenre.GenreListView;

import app.binding.ObserverCallback;
import app.binding.ObserverHolder;

import reading.ChapterListScreen;

import app.peep.callback.BranchStoryPresenter;
import app.peep.callback.BranchStoryView;

import app.popular2.PopularTabPresenter;
import app.popular2.PopularTabView;

import progress.ProgressCallback;
import progress.ProgressHolder;

import app.chapter2.PremiumPresenter;

import chapter.CallbackHolder;
import chapter.ChapterLoadCallback;

import app.peep.reader.ChapterViewerPresenter;
import reader.ResultHandler;

import request.RequestCallback;
import request.RequestHolder;

import presenter.ProfileHeaderListener;
import presenter.ProfileView;

import vn.braronex.app.peep.api.entity.GachaStory;
import vn.braronex.app.peep.api.entity.PremiumStory;
import vn.braronex.app.peep.screen.story.cover.PremiumFragment;

public final class ErrorMessageHandler implements Function2 {
    /**
     * The presenter or fragment that the chosen kind acts on; each kind casts it to its own type.
     */
    public final Object owner;
    // Selects which of the merged callbacks this instance runs.
    public final int kind;

    public ErrorMessageHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 is normally the Integer code and p1 the message; kind 6 alone takes a GachaStory and
        // a PremiumStory instead.
        switch (this.kind) {
            // Kind 0 ignores the code and shows the message as received on the StoryPresenter's
            // view.
            case 0: {
                ((Integer) p0).intValue();
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");
                StoryView storyView = (StoryView) ((StoryPresenter) this.owner).view;
                if (storyView != null) {
                    storyView.showMessage(message);
                }
                return Unit.INSTANCE;
            }
            // Kind 1 behaves the same way for a BranchStoryPresenter's view.
            case 1: {
                BranchStoryPresenter presenter = (BranchStoryPresenter) this.owner;
                ((Integer) p0).intValue();
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");
                BranchStoryView branchStoryView = (BranchStoryView) presenter.view;
                if (branchStoryView != null) {
                    branchStoryView.showMessage(message);
                }
                return Unit.INSTANCE;
            }
            // Kind 2 never shows the message. For codes 1 and 408 it calls isReady, and for every
            // code it then stops the refresh indicator, so a code of 500 only stops refreshing.
            case 2: {
                BasePresenter presenter = (PopularTabPresenter) this.owner;
                int code = ((Integer) p0).intValue();
                // The message is unused but still checked, so a null message throws before any
                // view call.
                Intrinsics.checkNotNullParameter((String) p1, "<unused var>");
                switch (code) {
                    case 1:
                    case 408: {
                        PopularTabView popularTabView = (PopularTabView) presenter.view;
                        if (popularTabView != null) {
                            popularTabView.isReady();
                        }
                        break;
                    }
                }
                PopularTabView popularTabView = (PopularTabView) presenter.view;
                if (popularTabView != null) {
                    popularTabView.stopRefreshing();
                }
                return Unit.INSTANCE;
            }
            // Codes 1 and 408 call isReady instead of showing the message; the loading ends
            // afterwards for every code.
            case 3: {
                // The owner is a reading presenter (NovelReadingPresenter or ReadingPresenter);
                // both views are View2 screens.
                BasePresenter presenter = (BasePresenter) this.owner;
                // Kind 3 hides loading only after the code-specific call, so the view first gets
                // isReady or the message and then hideLoading, for every code.
                int code = ((Integer) p0).intValue();
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");
                switch (code) {
                    case 1:
                    case 408: {
                        View2 dialogView = (View2) presenter.view;
                        if (dialogView != null) {
                            dialogView.isReady();
                        }
                        break;
                    }
                    default: {
                        View2 dialogView = (View2) presenter.view;
                        if (dialogView != null) {
                            dialogView.showMessage(message);
                        }
                        break;
                    }
                }
                View2 dialogView = (View2) presenter.view;
                if (dialogView != null) {
                    dialogView.hideLoading();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LaunchPresenter presenter = (LaunchPresenter) this.owner;
                int code = ((Integer) p0).intValue();
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");
                // Kind 4 on code 410 clears the stored access token, user id, user info and login
                // state, then requests user info again without showing the message; any other code
                // only shows the message.
                if (code == 410) {
                    // The four settings are cleared before requestUserInfo runs, so that request
                    // starts from the cleared settings.
                    presenter.settings.clearAccessToken();
                    presenter.settings.clearUserId();
                    presenter.settings.clearUserInfo();
                    presenter.settings.clearLoginState();
                    presenter.requestUserInfo();
                } else {
                    LaunchScreen launchScreen = (LaunchScreen) presenter.view;
                    if (launchScreen != null) {
                        launchScreen.showMessage(message);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                GenreListPresenterImpl presenter = (GenreListPresenterImpl) this.owner;
                int code = ((Integer) p0).intValue();
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");
                // Kind 5 clears the presenter's loading flag first, for every code and even when
                // no view is set. Codes 1 and 408 then call isReady, and others show the message.
                presenter.loading = false;
                switch (code) {
                    case 1:
                    case 408: {
                        GenreListView genreListView = (GenreListView) presenter.view;
                        if (genreListView != null) {
                            genreListView.isReady();
                        }
                        break;
                    }
                    default: {
                        GenreListView genreListView = (GenreListView) presenter.view;
                        if (genreListView != null) {
                            genreListView.showMessage(message);
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Kind 6 is not an error path: it forwards the chosen GachaStory and PremiumStory
                // to the fragment's presenter, which must be a PremiumPresenter; both arguments
                // must be non-null.
                BaseFragment fragment = (PremiumFragment) this.owner;
                GachaStory gachaStory = (GachaStory) p0;
                PremiumStory premiumStory = (PremiumStory) p1;
                Intrinsics.checkNotNullParameter(gachaStory, "gachaStory");
                Intrinsics.checkNotNullParameter(premiumStory, "premiumStory");
                ((PremiumPresenter) fragment.getPresenter()).onStorySelected(gachaStory, premiumStory);
                return Unit.INSTANCE;
            }
            case 7: {
                BasePresenter presenter = (ChapterViewerPresenter) this.owner;
                int code = ((Integer) p0).intValue();
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");
                // Kind 7 hides loading before branching, the reverse of kind 3. Codes 1 and 408
                // then report a network error, and others show the message.
                ResultHandler resultHandler = (ResultHandler) presenter.view;
                if (resultHandler != null) {
                    resultHandler.hideLoading();
                }
                switch (code) {
                    case 1:
                    case 408: {
                        ChapterListScreen chapterListScreen = (ResultHandler) presenter.view;
                        if (chapterListScreen != null) {
                            chapterListScreen.onNetworkError();
                        }
                        break;
                    }
                    default: {
                        ResultHandler handler = (ResultHandler) presenter.view;
                        if (handler != null) {
                            handler.showMessage(message);
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                BasePresenter presenter = (StorePresenter) this.owner;
                ((Integer) p0).intValue();
                Intrinsics.checkNotNullParameter((String) p1, "<unused var>");
                // Kind 8 ignores both code and message and, whenever a view is set, shows the same
                // unknown-error string resource, resolved through the presenter's context, then
                // hides loading.
                StoreScreen storeScreen = (StoreScreen) presenter.view;
                if (storeScreen != null) {
                    String string = presenter.context.getString(jp.peep.app.R.string.msg_unknown_error_please_try_again_later);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    storeScreen.showMessage(string);
                }
                StoreScreen screen = (StoreScreen) presenter.view;
                if (screen != null) {
                    screen.hideLoading();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                BasePresenter presenter = (ObserverHolder) this.owner;
                int code = ((Integer) p0).intValue();
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");
                // Kind 9 on codes 1 and 408 opens the error dialog. Any other code shows a string
                // resource chosen by the message: title_account_different_os when the message
                // equals different_os, and err_mail_or_password_incorrect for any other message.
                switch (code) {
                    case 1:
                    case 408: {
                        ObserverCallback observerCallback = (ObserverCallback) presenter.view;
                        if (observerCallback != null) {
                            observerCallback.showErrorDialog();
                        }
                        break;
                    }
                    default: {
                        // The server message is never displayed in this kind; it only selects
                        // which resource text is shown.
                        if (Intrinsics.areEqual(message, "different_os")) {
                            ObserverCallback observerCallback = (ObserverCallback) presenter.view;
                            if (observerCallback != null) {
                                String string = presenter.context.getString(jp.peep.app.R.string.title_account_different_os);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                observerCallback.showMessage(string);
                            }
                        } else {
                            ObserverCallback observerCallback = (ObserverCallback) presenter.view;
                            if (observerCallback != null) {
                                String string = presenter.context.getString(jp.peep.app.R.string.err_mail_or_password_incorrect);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                observerCallback.showMessage(string);
                            }
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                BasePresenter presenter = (ProgressHolder) this.owner;
                int code = ((Integer) p0).intValue();
                Intrinsics.checkNotNullParameter((String) p1, "<unused var>");
                // Kind 10 ignores the message and maps codes to fixed resources. Codes 1 and 408
                // call isReady, 409 shows err_used_code_already, and every other code shows
                // err_code_empty; for example, code 400 shows err_code_empty.
                switch (code) {
                    case 1:
                    case 408: {
                        ProgressCallback progressCallback = (ProgressCallback) presenter.view;
                        if (progressCallback != null) {
                            progressCallback.isReady();
                        }
                        break;
                    }
                    case 409: {
                        ProgressCallback progressCallback = (ProgressCallback) presenter.view;
                        if (progressCallback != null) {
                            String string = presenter.context.getString(jp.peep.app.R.string.err_used_code_already);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            progressCallback.showMessage(string);
                        }
                        break;
                    }
                    default: {
                        ProgressCallback progressCallback = (ProgressCallback) presenter.view;
                        if (progressCallback != null) {
                            String string = presenter.context.getString(jp.peep.app.R.string.err_code_empty);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            progressCallback.showMessage(string);
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                BasePresenter presenter = (CallbackHolder) this.owner;
                int code = ((Integer) p0).intValue();
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");
                // Kind 11 on codes 1 and 408 calls isReady on the chapter-load view; others show
                // the message as received.
                switch (code) {
                    case 1:
                    case 408: {
                        ChapterLoadCallback chapterLoadCallback = (ChapterLoadCallback) presenter.view;
                        if (chapterLoadCallback != null) {
                            chapterLoadCallback.isReady();
                        }
                        break;
                    }
                    default: {
                        ChapterLoadCallback chapterLoadCallback = (ChapterLoadCallback) presenter.view;
                        if (chapterLoadCallback != null) {
                            chapterLoadCallback.showMessage(message);
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                BasePresenter presenter = (RequestHolder) this.owner;
                int code = ((Integer) p0).intValue();
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");
                // Kind 12 follows the same split for the request view.
                switch (code) {
                    case 1:
                    case 408: {
                        RequestCallback requestCallback = (RequestCallback) presenter.view;
                        if (requestCallback != null) {
                            requestCallback.isReady();
                        }
                        break;
                    }
                    default: {
                        RequestCallback requestCallback = (RequestCallback) presenter.view;
                        if (requestCallback != null) {
                            requestCallback.showMessage(message);
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                BasePresenter presenter = (ProfileHeaderListener) this.owner;
                int code = ((Integer) p0).intValue();
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");
                // Kind 13 treats only code 1 as isReady. A 408 falls to the default and is
                // reported through showError rather than showMessage.
                switch (code) {
                    case 1: {
                        ProfileView profileView = (ProfileView) presenter.view;
                        if (profileView != null) {
                            profileView.isReady();
                        }
                        break;
                    }
                    default: {
                        ProfileView profileView = (ProfileView) presenter.view;
                        if (profileView != null) {
                            profileView.showError(message);
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 13 lands here and expects an ItemHolder owner.
                ItemHolder presenter = (ItemHolder) this.owner;
                int code = ((Integer) p0).intValue();
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");
                // As in kind 5, loading is cleared before the view calls; codes 1 and 408 then
                // call isReady, and others show the message.
                presenter.loading = false;
                switch (code) {
                    case 1:
                    case 408: {
                        StoriesListener itemCallback = (StoriesListener) presenter.view;
                        if (itemCallback != null) {
                            itemCallback.isReady();
                        }
                        break;
                    }
                    default: {
                        StoriesListener itemCallback = (StoriesListener) presenter.view;
                        if (itemCallback != null) {
                            itemCallback.showMessage(message);
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

}
