/*
 * Wraps a payload whose meaning depends on kind: either a keyframe list used by the Keyframes
 * methods, or the kind 4 string list that chained addParam and addValue calls fill and toString
 * prints. The Keyframes methods cast payload to a keyframe list and the builders cast it to
 * ArrayList, so each use needs the matching payload.
 */
package app.animation.keyframe;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public class BillingOrTrackingHolder implements Keyframes {
    public final int kind;
    public Object payload;

    public BillingOrTrackingHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 4 starts an empty string list for addParam and addValue. Any other kind leaves payload null.
     */
    public BillingOrTrackingHolder(int i) {
        this.kind = i;
        switch(i) {
            case 4: {
                this.payload = new ArrayList();
                break;
            }
        }
    }

    public BillingOrTrackingHolder addParam(String name, Object value) {
        ((ArrayList)this.payload).add(name + "=" + value);
        return this;
    }

    public BillingOrTrackingHolder addValue(Object value) {
        ArrayList list = (ArrayList)this.payload;
        // String.valueOf turns a null value into the entry "null".
        list.add(String.valueOf(value));
        return this;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        // The choice depends on the first keyframe's isStatic(). An empty list throws
        // IndexOutOfBoundsException.
        return ((Keyframe)((List)this.payload).get(0)).isStatic() ? new PointKeyframeAnimation(((List)this.payload)) : new PathKeyframeAnimation(((List)this.payload));
    }

    @Override
    public List getKeyframes() {
        return (List)this.payload;
    }

    @Override
    public boolean isStatic() {
        // Unlike BaseKeyframes, an empty list is not static here.
        return ((List)this.payload).size() == 1 && ((Keyframe)((List)this.payload).get(0)).isStatic();
    }

    @Override
    public String toString() {
        // Kind 4 prints the entries, for example "[a=3, x]".
        return this.kind != 4 ? super.toString() : ((ArrayList)this.payload).toString();
    }
}
