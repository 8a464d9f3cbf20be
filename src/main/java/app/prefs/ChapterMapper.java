/*
 * Adapts a Kotlin one-argument function to RxJava's Function interface, so a conversion can be
 * plugged in wherever an apply method is expected while its result keeps a known class. The
 * constructor fixes both the function and the case index, and apply reads them on every call
 * without changing them. Each call null-checks the argument, invokes the function once and returns
 * the result after the cast the index picks. Indices 0 to 28 have their own branch, and every
 * other int, negatives included, takes the default UserProfile branch.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.List;

import app.model.ChapterAccess;
import app.model.ChapterFetchResult;
import app.model.ChapterFlags;
import app.model.ChapterItem;
import app.model.ChapterPayload;
import app.model.ChapterSummary;
import app.model.ChapterUpdateResult;
import app.model.DeferredResponse;
import app.model.Toggle;
import app.model.UserProfile;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import kotlin.Pair;

/**
 * Applies the Function1 held in type to the argument, then casts the result to the type that caseIndex
 * selects. A result of the wrong class throws ClassCastException, and a null result is returned as
 * null.
 */
public final class ChapterMapper implements Function {
    // selects which result type apply casts to
    public final int caseIndex;
    /**
     * The conversion itself: apply passes it the argument unchanged and returns its result
     * untouched apart from the cast, so what a branch produces is decided entirely by this
     * function. It is not null-checked, so a null function fails only at invoke.
     */
    public final Function1 type;

    /**
     * Stores both values without checks, so an index such as 29 or -1 is accepted here and only
     * later sends apply to the default branch.
     */
    public ChapterMapper(Function1 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.type = function;
    }

    /**
     * Declared to return Object, so a caller holding this as a raw Function still needs its own
     * cast to use the narrowed type.
     */
    @Override
    public final Object apply(Object obj) {
        // Each branch calls Intrinsics.checkNotNullParameter with the argument and the label "p0" before invoke, then casts.
        // The branches differ only in the target type.
        switch (this.caseIndex) {
            // List is the target at indices 0, 2, 4, 6, 11, 15, 18, 19 and 23. The cast is to the
            // interface, so any List implementation passes, and erasure means elements are not
            // checked: a list of the wrong element class passes here and fails only when an
            // element is read.
            case 0: {
                Function1 function = this.type;
                // A null argument throws here, so the wrapped function never receives null and
                // need not handle it.
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            // The cast runs after invoke, so if the function returns something other than a
            // Toggle, any work it did has already happened before the ClassCastException.
            case 1: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Toggle) function.invoke(obj);
            }
            case 2: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            // ChapterUpdateResult is the target at indices 3, 25, 27 and 28.
            case 3: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            case 4: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            // Indices 5, 17, 21 and 24 all cast to DetailedChapter and behave the same; likewise 7
            // and 9 both cast to Story.
            case 5: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (DetailedChapter) function.invoke(obj);
            }
            case 6: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 7: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Story) function.invoke(obj);
            }
            case 8: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterAccess) function.invoke(obj);
            }
            case 9: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Story) function.invoke(obj);
            }
            case 10: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterSummary) function.invoke(obj);
            }
            case 11: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 12: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterPayload) function.invoke(obj);
            }
            // The result is cast to Pair itself, so any Pair passes regardless of what it holds.
            case 13: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Pair) function.invoke(obj);
            }
            case 14: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (DeferredResponse) function.invoke(obj);
            }
            case 15: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            // Index 16 is stricter than the List branches: a list that is not a
            // java.util.ArrayList or a subclass of it, such as one from Arrays.asList, throws
            // ClassCastException here but would pass at index 15.
            case 16: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ArrayList) function.invoke(obj);
            }
            case 17: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (DetailedChapter) function.invoke(obj);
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
                return (ChapterItem) function.invoke(obj);
            }
            case 21: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (DetailedChapter) function.invoke(obj);
            }
            case 22: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterFlags) function.invoke(obj);
            }
            case 23: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 24: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (DetailedChapter) function.invoke(obj);
            }
            case 25: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            // Index 26 is the only branch that casts to ChapterFetchResult.
            case 26: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterFetchResult) function.invoke(obj);
            }
            case 27: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            case 28: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            // Every index outside 0 to 28 lands here; for example caseIndex 30 casts to
            // UserProfile, so a mistyped index shows up as a ClassCastException when the result is
            // of another class, or goes unnoticed when the result is null, rather than as an error
            // about the index.
            default: {
                Function1 function = this.type;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (UserProfile) function.invoke(obj);
            }
        }
    }
}
