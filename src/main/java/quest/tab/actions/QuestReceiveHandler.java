/*
 * Success handler for a quest receive request, installed as onSuccess by kind 0 of
 * QuestResultLambda. When it gets the BonusUserResponseDTO, it hides the presenter's loading
 * indicator and asks the view to refresh the captured row position with the captured holder. It
 * then logs a quest_receive analytics event whose location is the quest name, and writes the same
 * event name and bundle to the Firebase-Event log tag. The four fields are fixed at construction,
 * so the callback always acts on the row that started the request.
 */
package quest.tab.actions;

import android.os.Bundle;

import logging.Logger2;

import app.text.MessageFormatter;

import app.util.AnalyticsHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import vn.braronex.app.peep.api.dto.BonusUserResponseDTO;
import vn.braronex.app.peep.api.entity.Quest;
import vn.braronex.app.peep.screen.quest.QuestAdapter;
import vn.braronex.app.peep.screen.quest.tab.QuestTabPresenter;
import questtab.QuestTabView;
import vn.braronex.app.peep.screen.quest.tab.QuestChildPresenter;

public final class QuestReceiveHandler implements Function1 {
    public final QuestTabPresenter owner;
    public final int position;
    public final QuestAdapter.ViewHolder viewHolder;
    public final Quest quest;

    public QuestReceiveHandler(QuestTabPresenter questTabPresenter, int i, QuestAdapter.ViewHolder viewHolder, Quest quest) {
        this.owner = questTabPresenter;
        this.position = i;
        this.viewHolder = viewHolder;
        this.quest = quest;
    }

    @Override
    public final Object invoke(Object obj) {
        QuestTabPresenter presenter = this.owner;
        int i = this.position;
        QuestAdapter.ViewHolder holder = this.viewHolder;
        Quest quest = this.quest;
        BonusUserResponseDTO it = (BonusUserResponseDTO) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        presenter.hideLoading();
        // When the presenter has no view, the row update is skipped but the analytics event below
        // is still logged.
        QuestTabView contentRepository = ((QuestChildPresenter) presenter).view;
        if (contentRepository != null) {
            contentRepository.updateQuestItem(i, holder);
        }
        Bundle bundle = new Bundle();
        bundle.putString("location", quest.name);
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        // Analytics must be set up before any quest is received. Otherwise this throws
        // UninitializedPropertyAccessException after loading is already hidden, and neither the
        // event nor the log line is written.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent("quest_receive", bundle);
        Logger2.tag("Firebase-Event").log(MessageFormatter.format("Event: ", "quest_receive", " </br> +++++ Extra data: ", bundle));
        return Unit.INSTANCE;
    }
}
