/*
 * Gathers the optional keyframe sources of a transform, such as anchor, position, scale, rotation,
 * opacity and skew, into final fields set once by the constructor. toContent returns null, so this
 * yields no drawable content itself, and callers read the fields directly.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class TransformAnimatable implements ContentModel {
    @Nullable
    public final BillingOrTrackingHolder anchor;
    @Nullable
    public final FloatKeyframes endOpacity;
    @Nullable
    public final IntegerKeyframes opacity;
    /**
     * Typed by the interface so PointKeyframes and SplitDimensionPathKeyframes both fit.
     */
    @Nullable
    public final Keyframes<PointF, PointF> position;
    @Nullable
    public final FloatKeyframes rotation;
    @Nullable
    public final TextKeyframes scale;
    @Nullable
    public final FloatKeyframes skew;
    @Nullable
    public final FloatKeyframes skewAngle;
    @Nullable
    public final FloatKeyframes startOpacity;

    public TransformAnimatable() {
        // Leaves every source null.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameter order differs from field declaration order, so keep argument positions aligned
     * when calling.
     */
    public TransformAnimatable(@Nullable BillingOrTrackingHolder anchor, @Nullable Keyframes<PointF, PointF> position, @Nullable TextKeyframes scale, @Nullable FloatKeyframes rotation, @Nullable IntegerKeyframes opacity, @Nullable FloatKeyframes startOpacity, @Nullable FloatKeyframes endOpacity, @Nullable FloatKeyframes skew, @Nullable FloatKeyframes skewAngle) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    @Nullable
    public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        return null;
    }
}
