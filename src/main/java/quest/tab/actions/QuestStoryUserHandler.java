/*
 * Two callbacks bound to a quest tab presenter, chosen by kind. Kind 0 receives a Story and, if
 * the presenter has a view, asks that view to show it. Any other kind receives a UserProfile and
 * saves it through the presenter's account API. It then reads the stored account back and, if one
 * exists, posts an event pairing that account with false on a shared event bus.
 */
package quest.tab.actions;

import kotlin.TuplesKt;

import app.event.EventBusHolder;
import app.event.EventMessage;

import app.model.UserProfile;

import app.mvp.BasePresenter;

import app.remote.api.AccountApi;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.quest.tab.QuestTabPresenter;
import questtab.QuestTabView;

public final class QuestStoryUserHandler implements Function1 {
    public final int kind;
    public final QuestTabPresenter owner;

    public QuestStoryUserHandler(QuestTabPresenter questTabPresenter, int i) {
        this.kind = i;
        this.owner = questTabPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BasePresenter presenter = (BasePresenter) this.owner;
                Story story = (Story) obj;
                Intrinsics.checkNotNullParameter(story, "story");
                // If no view is attached, the story is dropped without being shown.
                QuestTabView contentRepository = (QuestTabView) presenter.view;
                if (contentRepository != null) {
                    contentRepository.showStory(story);
                }
                return Unit.INSTANCE;
            default:
                QuestTabPresenter presenter2 = this.owner;
                UserProfile user = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(user, "user");
                AccountApi.AccountApiDefaults.updateAccount(presenter2.accountApi, user, false, false, null, 14, null);
                // The account is read back after the update rather than taken from the incoming
                // user. If getAccount returns null, no event is posted.
                UserProfile currentUser = presenter2.accountApi.getAccount();
                if (currentUser != null) {
                    Boolean flag = Boolean.FALSE;
                    // lazily created shared event bus holder
                    EventBusHolder holder = EventBusHolder.instance;
                    // The holder is created on first use and stored in the static field, so later
                    // posts reuse the same bus.
                    if (holder == null) {
                        holder = new EventBusHolder();
                        EventBusHolder.instance = holder;
                    }
                    // The pair carries the re-read account together with a false flag.
                    EventMessage message = new EventMessage(0, TuplesKt.to(currentUser, flag));
                    holder.bus.post(message);
                }
                return Unit.INSTANCE;
        }
    }
}
