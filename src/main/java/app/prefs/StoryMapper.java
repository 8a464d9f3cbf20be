/*
 * Bridges a Kotlin one-argument function into an RxJava Function, narrowing its result to a class
 * chosen by an index that the constructor fixes. Apply null-checks the argument, runs the function
 * once and casts its return value, so a type mismatch appears at this boundary rather than where
 * the value is used later. Indices 0 to 28 have their own branches and any other value, negatives
 * included, takes the HomeSectionWrapper branch. It is a separate class from the
 * app.peep.mapper2.StoryMapper that ResultHandler calls.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.List;

import app.model.ChapterFetchResult;
import app.model.ChapterItem;
import app.model.ChapterUpdateResult;
import app.model.HistoryPurchaseResponse;
import app.model.HomeSectionWrapper;
import app.model.ProductRef;
import app.model.RelateStory;
import vn.braronex.app.peep.api.entity.CM0YenStatus;
import app.model.StoryTag;
import app.model.SuggestSearch;
import app.model.TextValue;

import vn.braronex.app.peep.api.dto.BannerReadStory;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.api.entity.Story;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

/**
 * Applies the Function1 held in type to the argument, then casts the result to the type that caseIndex
 * selects. A mismatched result throws ClassCastException, and null passes through.
 */
public final class StoryMapper implements Function {
    // selects which result type apply casts to
    public final int caseIndex;
    /**
     * The conversion step; it receives the argument unchanged after the null check, and what it
     * returns is cast, not altered.
     */
    public final Function1 type;

    /**
     * Values are stored without checks; an out-of-range index such as 40 is kept and later selects
     * the default branch.
     */
    public StoryMapper(Function1 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.type = function;
    }

    /**
     * Inputs of any class reach the function, since only its output is constrained by a cast.
     */
    @Override
    public final Object apply(Object obj) {
        // Every branch calls Intrinsics.checkNotNullParameter with the argument and the label "p0" before invoke. Only the
        // cast differs.
        switch (this.caseIndex) {
            // Index 0 is the only branch that casts to HistoryPurchaseResponse.
            case 0: {
                Function1 function = this.type;
                // A null input throws here, before invoke, so the function needs no null handling
                // for its argument.
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (HistoryPurchaseResponse) function.invoke(obj);
            }
            // List branches (1, 3, 6, 8, 14, 17, 18, 19 and 25) accept any List implementation,
            // and erasure means element classes go unchecked until elements are read.
            case 1: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 2: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (DetailedChapter) function.invoke(obj);
            }
            case 3: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 4: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (BannerReadStory) function.invoke(obj);
            }
            case 5: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            case 6: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 7: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterItem) function.invoke(obj);
            }
            case 8: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            // Story comes from indices 9 and 15, NovelChapter from 16 and 21, and DetailedChapter
            // from 2 and 24; each pair behaves identically.
            case 9: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Story) function.invoke(obj);
            }
            case 10: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ProductRef) function.invoke(obj);
            }
            // Index 11 alone requires a java.util.ArrayList or subclass: a list from Arrays.asList
            // would pass at index 1 but throws ClassCastException here.
            case 11: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ArrayList) function.invoke(obj);
            }
            case 12: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SuggestSearch) function.invoke(obj);
            }
            case 13: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (RelateStory) function.invoke(obj);
            }
            case 14: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 15: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Story) function.invoke(obj);
            }
            case 16: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (NovelChapter) function.invoke(obj);
            }
            case 17: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 18: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 19: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 20: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (StoryTag) function.invoke(obj);
            }
            case 21: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (NovelChapter) function.invoke(obj);
            }
            // CM0YenStatus is the same status class that StatusCombiner pairs with a VideoAdCount
            // or attaches to a Story.
            case 22: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (CM0YenStatus) function.invoke(obj);
            }
            case 23: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (TextValue) function.invoke(obj);
            }
            case 24: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (DetailedChapter) function.invoke(obj);
            }
            case 25: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            // ChapterUpdateResult is the target at 5, 26 and 28, while 27 casts to
            // ChapterFetchResult, so picking a neighbouring index by mistake gives a
            // ClassCastException.
            case 26: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            case 27: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterFetchResult) function.invoke(obj);
            }
            case 28: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            // All other indices land here: for example caseIndex 29 casts to HomeSectionWrapper,
            // unlike the UserProfile default of ChapterMapper and ResponseMapper2, so the same
            // index means different classes across these mappers.
            default: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (HomeSectionWrapper) function.invoke(obj);
            }
        }
    }
}
