/*
 * Acts as a one-argument callback whose caseIndex chooses how to read the untyped target and
 * payload fields. Index 0 wires a ResultBuilder for a StorePresenter purchase. Index 2 runs inside
 * an Anko doAsync block, where it turns a base64 image string into a Bitmap and saves it,
 * reporting to a GachaScreen. Any other index forwards a bonus click to an adapter.
 */
package app.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import app.callbacks2.ScreenActionHandler;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import account.AccountPresenterImpl;

import app.util.BitmapUtils;

import app.story.ErrorMessageHandler;

import app.peep.callback.StoryActionHandler;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import om.AsyncFailureLambda;
import om.AsyncSuccessLambda;

import kotlin.Unit;

import kotlin.text.StringsKt;

import app.evrenix.GachaScreen;

import app.result.ResultBuilder;

import vn.braronex.app.peep.api.entity.GetBonus;
import vn.braronex.app.peep.view.DailyBonusViewPagerAdapter;

public final class BonusImageLambda implements Function1 {
    public final int caseIndex;
    public final Object target;
    public final Object payload;

    public BonusImageLambda(Object obj, Object payloadObj, int index) {
        this.caseIndex = index;
        this.target = obj;
        this.payload = payloadObj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts target and payload differently, so an instance must be built with the
        // pair that matches its index; index 1 has no case of its own and falls to default.
        switch (this.caseIndex) {
            case 0:
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter((ResultBuilder) obj, "$this$result");
                // The success handler is given both the presenter and the Purchase, while the
                // error handler is given only the presenter.
                resultBuilder.onSuccess = new StoryActionHandler((StorePresenter) this.target, (Purchase) this.payload, 18);
                resultBuilder.onError = new ErrorMessageHandler((StorePresenter) this.target, 8);
                return Unit.INSTANCE;
            case 2:
                AnkoAsyncContext asyncContext = (AnkoAsyncContext) obj;
                Intrinsics.checkNotNullParameter((AnkoAsyncContext) obj, "$this$doAsync");
                try {
                    String str = (String) this.target;
                    // data URIs carry the encoded bytes after the "base64," marker
                    if (StringsKt.contains(str, "base64,", false)) {
                        // For example "data:image/png;base64,AAAA" becomes "AAAA"; a string
                        // without the marker is decoded as it is.
                        str = StringsKt.substringAfter(str, "base64,", str);
                    }
                    // Flag 0 is Base64.DEFAULT, and malformed input throws
                    // IllegalArgumentException, which the catch below handles.
                    byte[] decode = Base64.decode(str, 0);
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    // BitmapFactory returns null for bytes it cannot decode, so this check throws
                    // NullPointerException into the same catch.
                    Intrinsics.checkNotNull(decodeByteArray);
                    // Both result callbacks are given the async context and the screen, so they
                    // can report back on the UI thread.
                    BitmapUtils.saveBitmap(decodeByteArray, new AsyncSuccessLambda(asyncContext, (GachaScreen) this.payload, 6), new AsyncFailureLambda(asyncContext, (GachaScreen) this.payload, 8));
                } catch (IllegalArgumentException | NullPointerException exception) {
                    // Decoding failures are handed to a screen handler on the UI thread, because
                    // this block runs on a background thread.
                    AsyncKt.uiThread(asyncContext, new ScreenActionHandler((GachaScreen) this.payload, 11));
                    exception.printStackTrace();
                }
                return Unit.INSTANCE;
            default:
                View view = (View) obj;
                ((DailyBonusViewPagerAdapter) this.target).onBonusClick.invoke(((GetBonus) this.payload).type);
                return Unit.INSTANCE;
        }
    }
}
