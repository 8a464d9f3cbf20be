/*
 * Click listener shared by two list adapters, with the constructor used choosing the branch. One
 * branch flips a question row's flag in ChapterQuestionsAdapter.expandedStates and applies it to
 * the row's holder. The other passes the tapped Story and its position to
 * StoryListAdapter.onStoryClick.
 */
package app.chapter.screen;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.StoryListAdapter;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.chapterslist.ChapterQuestionHolder;

public final class ChapterClickListener implements View.OnClickListener {
    /**
     * 0 selects the question toggle and is set by the question constructor. Any other value,
     * including the 1 set by the story constructor, reaches the story branch.
     */
    public final int kind;
    /**
     * Stored as Object and cast on each click: the adapter and ChapterQuestionHolder for kind 0,
     * the adapter and Story for the story branch.
     */
    public final Object target;
    public final Object payload;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ChapterQuestionsAdapter adapter = (ChapterQuestionsAdapter) this.target;
                int position = this.position;
                ChapterQuestionHolder holder = (ChapterQuestionHolder) this.payload;
                ArrayList<Boolean> expandedStates = adapter.expandedStates;
                // Flips the flag in place, so expandedStates needs an entry at position or get/set
                // throws IndexOutOfBoundsException. For example, false becomes true, and that
                // value is read back for setExpanded.
                expandedStates.set(position, !expandedStates.get(position).booleanValue());
                Object expanded = adapter.expandedStates.get(position);
                Intrinsics.checkNotNullExpressionValue(expanded, "get(...)");
                adapter.setExpanded(holder, (Boolean) expanded);
                break;
            }
            default: {
                StoryListAdapter adapter = (StoryListAdapter) this.target;
                Story story = (Story) this.payload;
                int position = this.position;
                adapter.onStoryClick.invoke(story, position);
                break;
            }
        }
    }

    public ChapterClickListener(StoryListAdapter target, Story payload, int position) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    public ChapterClickListener(ChapterQuestionsAdapter target, int position, ChapterQuestionHolder payload) {
        this.kind = 0;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }
}
