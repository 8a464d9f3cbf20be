/*
 * Defers a cover story fragment's catch-phrase layout step to a Runnable that holds the fragment,
 * the story and a type code. Every type value reaches the same branch. That branch uses the line
 * count of an invisible measuring text to decide whether to show the phrase directly or switch to
 * a read-more layout.
 */
package com.applovin.exoplayer2.b;

import android.app.job.JobParameters;
import android.view.View;


import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;

import app.imageload.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class b0_2 implements Runnable {

    /**
     * Selects the branch of run(); only a default branch exists, so every value behaves the same.
     */
    public final int c;
    public final Object d;
    public final Object e_4;

    public b0_2(Object target, Object payload, int type) {
        this.c = type;
        this.d = target;
        this.e_4 = payload;
    }

    /**
     * Runs the deferred call selected by {@code c} with the stored target and payload.
     */
    @Override
    public final void run() {
        int kind = c;
        boolean discontinuity = true;
        switch (kind) {
            default:
                CoverStoryFragment coverStoryFragment = (CoverStoryFragment) d;
                Story story = (Story) e_4;
                int placeholder = CoverStoryFragment.placeholder;
                // More than two measured lines selects read-more. For example, 3 lines binds the
                // story into the read-more view, enables the catch-phrase layout and shows
                // vLayoutReadMore. Two or fewer lines set the phrase as plain text, disable the
                // layout and hide that view.
                if (coverStoryFragment.getCatchPhaseInvisible().getLineCount() > 2) {
                    coverStoryFragment.bindReadMore(story);
                    coverStoryFragment.getLayoutCatchPhase().setEnabled(true);
                    View view = coverStoryFragment.vLayoutReadMore;
                    if (view != null) {
                        ViewUtils.show(view);
                        return;
                    } else {
                        // A null vLayoutReadMore means the lateinit property was never set; this
                        // call throws UninitializedPropertyAccessException, so the following throw
                        // null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("vLayoutReadMore");
                        throw null;
                    }
                } else {
                    coverStoryFragment.getCatchPhase().setText(story.catchPhrase);
                    coverStoryFragment.getLayoutCatchPhase().setEnabled(false);
                    View view2 = coverStoryFragment.vLayoutReadMore;
                    if (view2 != null) {
                        ViewUtils.hide(view2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vLayoutReadMore");
                        throw null;
                    }
                }
        }
    }
}
