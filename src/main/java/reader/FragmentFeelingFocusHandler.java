/*
 * Handlers for a BaseReadingFinishFragment, selected by a kind fixed at construction. Kinds 0 and
 * 1 take a View and forward to the ReadingFinishPresenter's rate and open-comments actions. Any
 * other kind takes a Long and ignores its value. If the fragment currently holds a choice dialog,
 * it focuses that dialog's feeling input and shows the soft keyboard for it. With no dialog it
 * does nothing.
 */
package reader;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import app.choice.view.FullScreenDialog;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

public final class FragmentFeelingFocusHandler implements Function1 {
    public final int kind;
    public final BaseReadingFinishFragment fragment;

    public FragmentFeelingFocusHandler(BaseReadingFinishFragment baseReadingFinishFragment, int kind) {
        this.kind = kind;
        this.fragment = baseReadingFinishFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                ((ReadingFinishPresenter) this.fragment.getPresenter()).onRateClick();
                break;
            }
            case 1: {
                View view = (View) obj;
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                ((ReadingFinishPresenter) this.fragment.getPresenter()).openComments();
                break;
            }
            default: {
                // The Long's value is never read; the call itself is what triggers the focus.
                Long value = (Long) obj;
                FullScreenDialog fullScreenDialog = this.fragment.choiceDialog;
                // choiceDialog is null until FragmentDialogHandler's default branch has opened a
                // dialog. In that case this branch silently does nothing.
                if (fullScreenDialog != null) {
                    // Focus the feeling input and show the keyboard for it
                    EditText editText = fullScreenDialog.vFeeling;
                    // vFeeling is a late-initialised field. If it was never set, this throws
                    // UninitializedPropertyAccessException rather than a NullPointerException.
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vFeeling");
                        throw null;
                    }
                    // Focus is requested before the keyboard is shown, so the keyboard opens for
                    // this input.
                    editText.requestFocus();
                    Context context = fullScreenDialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    EditText feelingInput = fullScreenDialog.vFeeling;
                    if (feelingInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vFeeling");
                        throw null;
                    }
                    AppUtils.showKeyboard(context, feelingInput);
                    break;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
