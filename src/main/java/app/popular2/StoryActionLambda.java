/*
 * Three unrelated callbacks share this class, chosen by caseId. Case 0 finds the index of the sub
 * menu whose name equals a tag and asks PopularTabFragment to show that tab's data on an IO
 * coroutine. Case 1 stores and binds a fetched story on StoryCoverPresenter2's ReaderView,
 * following the same steps as StoryLoadLambda's final stage. The default case saves an updated
 * user and posts it on the event bus; when a backup key exists, it also loads a link whose token
 * parameter is replaced with a digest of that key. Every Throwable, checked or not, is rethrown
 * unchanged through sneakyThrow.
 */
package app.popular2;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.jalletor.callbacks.ReaderView;

import app.evrenix.GachaScreen;
import evrenix.EvreNixView;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.model.UserProfile;

import vn.braronex.app.peep.api.entity.ChapterListItem;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;
import vn.braronex.app.peep.api.entity.SubMenu;
import vn.braronex.app.peep.screen.popular.tab.PopularTabFragment;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.remote.api.AccountApi;

import app.event.EventBusHolder;
import app.event.EventMessage;

public final class StoryActionLambda implements Function1 {
    public final int caseId;
    /**
     * first and second are cast to different types in each case, so the constructor arguments must
     * match the caseId.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;

    public StoryActionLambda(Object first, Object second, boolean flag, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (caseId) {
                case 0:
                    {
                        List subMenus = (List) first;
                        PopularTabFragment fragment = (PopularTabFragment) second;
                        boolean flag = this.flag;
                        String tag = (String) obj;
                        int defaultPosition = PopularTabFragment.DEFAULT_POSITION;
                        // Linear search for the first sub menu whose name equals the tag; areEqual
                        // treats two nulls as equal.
                        Iterator iterator = subMenus.iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (!Intrinsics.areEqual(((SubMenu) match).name, tag));
                        // When no name matches, match is null and indexOf returns -1, which is
                        // passed on as the position. Example: names ["Daily", "Weekly"] with tag
                        // "Weekly" give position 1.
                        int position = CollectionsKt.indexOf(subMenus, (SubMenu) match);
                        // The coroutine runs on a fresh scope over the IO dispatcher, so invoke
                        // returns before the data is shown.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PopularTabFragment.ShowDataCoroutine(fragment, flag, position, null));
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        StoryCoverPresenter2 presenter = (StoryCoverPresenter2) first;
                        Story book = (Story) second;
                        boolean flag = this.flag;
                        Story story = (Story) obj;
                        // The fetched story replaces presenter.story before the view is touched,
                        // so it is kept even when no view is attached.
                        presenter.story = story;
                        ReaderView readerView = (ReaderView) presenter.view;
                        if (readerView != null) {
                            UserProfile account = presenter.userManager.getAccount();
                            boolean locked = account != null ? account.isLocked : false;
                            UserProfile account2 = presenter.userManager.getAccount();
                            readerView.bindStory(story, locked, account2 != null && account2.isUnlimited);
                        }
                        ReaderView readerView2 = (ReaderView) presenter.view;
                        if (readerView2 != null) {
                            readerView2.bindAgeVerification(story.isAdult, presenter.userManager.isAgeVerified());
                        }
                        ReaderView readerView3 = (ReaderView) presenter.view;
                        if (readerView3 != null) {
                            // Binds the story captured at construction, not the fetched one.
                            readerView3.bindBaseStory(book);
                        }
                        presenter.showChapterItems(presenter.chapters);
                        ReaderView readerView4 = (ReaderView) presenter.view;
                        if (readerView4 != null) {
                            readerView4.onStoryLoaded();
                        }
                        if (flag) {
                            StoryMarker marker = story.marker;
                            // Without a stored marker, fall back to the last chapter of the list.
                            if (marker.chapterId == -1 && marker.chapterTitle.length() <= 0) {
                                int chapterId = -1;
                                // Example: chapters ending in an item with id 12 and title
                                // "Finale" open the dialog for (12, "Finale"); an empty list opens
                                // it for (-1, "").
                                ChapterListItem lastChapter = CollectionsKt.lastOrNull(presenter.chapters);
                                if (lastChapter != null) {
                                    chapterId = lastChapter.id;
                                }
                                ChapterListItem lastChapter2 = CollectionsKt.lastOrNull(presenter.chapters);
                                String title;
                                if (lastChapter2 == null || (title = lastChapter2.title) == null) {
                                    title = "";
                                }
                                presenter.showTicketDialog(chapterId, title, flag);
                            } else {
                                StoryMarker currentMarker = story.marker;
                                presenter.showTicketDialog(currentMarker.chapterId, currentMarker.chapterTitle, flag);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        GachaScreen screen = (GachaScreen) first;
                        Uri linkUri = (Uri) second;
                        boolean flag = this.flag;
                        UserProfile user = (UserProfile) obj;
                        // The user is saved through the screen's AccountApi before the event is
                        // posted and the backup key is read.
                        AccountApi.AccountApiDefaults.updateAccount(screen.accountApi, user, false, false, null, 14, null);
                        // Unlike the chapter download path, this event carries false as its flag.
                        Boolean eventFlag = Boolean.FALSE;
                        EventBusHolder holder = EventBusHolder.instance;
                        // The shared bus holder is created on first use and kept in the static
                        // instance.
                        if (holder == null) {
                            holder = new EventBusHolder();
                            EventBusHolder.instance = holder;
                        }
                        EventMessage message = new EventMessage(0, CollectionsKt.listOf(user, eventFlag));
                        holder.bus.post(message);
                        String backupKey = screen.accountApi.getBackupKey();
                        // With no backup key, no URL is loaded, but the account update and event
                        // have still happened.
                        if (backupKey != null) {
                            // The "token" query parameter carries the SHA-256 hex digest of the backup key.
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            Charset charset = StandardCharsets.UTF_8;
                            byte[] bytes = backupKey.getBytes(charset);
                            byte[] hash = digest.digest(bytes);
                            StringBuilder builder = new StringBuilder();
                            for (byte value : hash) {
                                // Each byte becomes exactly two lowercase hex digits, with a
                                // negative byte formatted as its unsigned value (-85 gives "ab"),
                                // so the 32-byte digest yields a 64-character token.
                                String hex = String.format(Locale.getDefault(), "%02x",
                                        Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
                                builder.append(hex);
                            }
                            String token = builder.toString();
                            // A null link throws here, after the account update and event have
                            // already happened.
                            Intrinsics.checkNotNull(linkUri);
                            Set<String> queryParameterNames = linkUri.getQueryParameterNames();
                            // The query is cleared and rebuilt so the token value can be swapped
                            // in place. Example: ?token=old&page=2 becomes ?token=<digest>&page=2.
                            // A link with no token parameter gets none added, and a name repeated
                            // in the query keeps only its first value.
                            Uri.Builder uriBuilder = linkUri.buildUpon().clearQuery();
                            for (String name : queryParameterNames) {
                                uriBuilder.appendQueryParameter(name, Intrinsics.areEqual(name, "token") ? token : linkUri.getQueryParameter(name));
                            }
                            String url = uriBuilder.build().toString();
                            EvreNixView gachaView = screen.view;
                            if (gachaView != null) {
                                // The flag captured at construction is passed to the view along
                                // with the URL; nothing loads if the screen has no view.
                                gachaView.loadUrl(url, flag);
                            }
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only lets the method end without a return
            // value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as NoSuchAlgorithmException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
