/*
 * Wraps a Kotlin one-argument function as an RxJava Function whose output is narrowed to a class
 * chosen by an integer fixed at construction. Both fields are final and set only in the
 * constructor, so one instance applies the same function and the same cast on every call. On apply
 * the argument is null-checked, passed once to the function, and the function's return value is
 * cast and handed back as the same object. Indices 0 to 28 select their own branches and every
 * other int selects the UserProfile branch.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.List;

import app.model.Aggregate;
import app.model.BuyBulkResponse;
import app.model.ChapterDetail;
import app.model.ChapterFetchResult;
import app.model.ChapterItem;
import app.model.ChapterUpdateResult;
import app.model.InstagramSharingImage;
import app.model.ListResult;
import app.model.PutChoiceNovelResponse;
import app.model.ResponseModel;
import app.model.StoryRelatedTagResponse;
import app.model.UserProfile;
import app.model.WDayStoriesModel;

import vn.braronex.app.peep.api.entity.AuthorInfo;
import vn.braronex.app.peep.api.entity.ChapterBaseContent;
import vn.braronex.app.peep.api.entity.DetailAdvertisement;
import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail;
import vn.braronex.app.peep.api.entity.Story;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

/**
 * Applies the Function1 held in type to the argument, then casts the result to the type that caseIndex
 * selects. The cast only narrows the static type. A result of any other class throws
 * ClassCastException. A null result passes every cast and is returned as null.
 */
public final class ResponseMapper2 implements Function {
    // selects which result type apply casts to
    public final int caseIndex;
    /**
     * Holds the conversion; apply adds no work beyond the null check on the argument and the cast
     * on the result, so changing what a case produces means changing the function passed in, not
     * this class.
     */
    public final Function1 type;

    /**
     * No validation happens here: a null function or any index is stored as is, and problems
     * appear only when apply runs.
     */
    public ResponseMapper2(Function1 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.type = function;
    }

    /**
     * The argument is declared as Object and is never cast here, so only the wrapped function
     * decides which input classes it accepts.
     */
    @Override
    public final Object apply(Object obj) {
        // Every branch runs the same two steps, calling Intrinsics.checkNotNullParameter with the argument and the label "p0"
        // before invoke. Only the cast differs, so reordering cases changes which type each index
        // yields.
        switch (this.caseIndex) {
            // List branches are indices 0, 2, 8, 9, 10 and 14; each accepts any List
            // implementation and, because of erasure, does not check its elements.
            case 0: {
                Function1 function = this.type;
                // Because this check runs before invoke, a null input throws here and the function
                // never sees it.
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 1: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResponseModel) function.invoke(obj);
            }
            case 2: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            // Indices 3 and 19 require a java.util.ArrayList or subclass; a list from
            // Arrays.asList passes at index 0 but throws ClassCastException here.
            case 3: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ArrayList) function.invoke(obj);
            }
            case 4: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterItem) function.invoke(obj);
            }
            case 5: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterBaseContent) function.invoke(obj);
            }
            case 6: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                // Story is the target of both index 6 and index 18.
                return (Story) function.invoke(obj);
            }
            case 7: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (WDayStoriesModel) function.invoke(obj);
            }
            case 8: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 9: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 10: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 11: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Aggregate) function.invoke(obj);
            }
            case 12: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (StoryRelatedTagResponse) function.invoke(obj);
            }
            case 13: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (AuthorInfo) function.invoke(obj);
            }
            case 14: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 15: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                // Index 15 casts to ReachedEndingMessageDetail and 16 to NovelChapter; a function
                // returning one where the other is expected fails only after it has run, so its
                // side effects still take place.
                return (ReachedEndingMessageDetail) function.invoke(obj);
            }
            case 16: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (NovelChapter) function.invoke(obj);
            }
            case 17: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterDetail) function.invoke(obj);
            }
            case 18: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Story) function.invoke(obj);
            }
            case 19: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ArrayList) function.invoke(obj);
            }
            case 20: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (DetailAdvertisement) function.invoke(obj);
            }
            case 21: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ListResult) function.invoke(obj);
            }
            case 22: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (InstagramSharingImage) function.invoke(obj);
            }
            case 23: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (PutChoiceNovelResponse) function.invoke(obj);
            }
            case 24: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (BuyBulkResponse) function.invoke(obj);
            }
            case 25: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            // Indices 26, 27 and 28 all cast to ChapterFetchResult and behave the same, while 25
            // casts to ChapterUpdateResult.
            case 26: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterFetchResult) function.invoke(obj);
            }
            case 27: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterFetchResult) function.invoke(obj);
            }
            case 28: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterFetchResult) function.invoke(obj);
            }
            // Every int other than 0 to 28 reaches this branch, negatives included; for example
            // caseIndex -1 casts to UserProfile, so an index typo surfaces as a ClassCastException
            // rather than an error about the index.
            default: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (UserProfile) function.invoke(obj);
            }
        }
    }
}
