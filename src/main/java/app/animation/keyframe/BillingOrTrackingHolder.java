package app.animation.keyframe;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;

/**
 * One class serves several roles chosen by payload type: a keyframe list, a string list (kind 4),
 * a Context for the trackurl table, or a ProxyBillingActivityV2. Each method casts payload, so
 * calling one that does not match the payload throws ClassCastException.
 */
public class BillingOrTrackingHolder implements Keyframes, ActivityResultCallback {
    public final int kind;
    public Object payload;

    public BillingOrTrackingHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 4 starts an empty string list for addParam and addValue. Any other kind uses qa.g_2.g.
     */
    public BillingOrTrackingHolder(int i) {
        this.kind = i;
        switch(i) {
            case 4: {
                this.payload = new ArrayList();
                break;
            }
            default: {
                this.payload = qa.g_2.g;
            }
        }
    }

    /**
     * Entries are stored as "name=value"; addParam("a", 1) adds "a=1". Only valid when payload is
     * an ArrayList.
     */
    public BillingOrTrackingHolder addParam(String name, Object value) {
        ((ArrayList)this.payload).add(name + "=" + value);
        return this;
    }

    public BillingOrTrackingHolder addValue(Object value) {
        ArrayList list = (ArrayList)this.payload;
        list.add(String.valueOf(value));
        return this;
    }

    @Override
    public s.a_2 createAnimation() {
        // The choice depends on the first keyframe's d(). An empty list throws
        // IndexOutOfBoundsException.
        return ((c0.a_2)((List)this.payload).get(0)).d() ? new s.j_2(((List)this.payload)) : new s.i_2(((List)this.payload));
    }

    /**
     * The three trackurl methods are synchronized on this instance only, so writes through other
     * instances are not serialized with these.
     */
    public synchronized void deleteTrackUrl(t3.c_2 trackUrl) {
        h3.c_2.b(((Context)this.payload), "trackurl", "id=?", new String[]{trackUrl.a});
    }

    @Override
    public List getKeyframes() {
        return (List)this.payload;
    }

    public synchronized void insertTrackUrl(t3.c_2 trackUrl) {
        ContentValues values = new ContentValues();
        values.put("id", trackUrl.a);
        values.put("url", trackUrl.b);
        // The boolean is stored as 1 or 0.
        values.put("replaceholder", Integer.valueOf(trackUrl.c ? 1 : 0));
        values.put("retry", trackUrl.d);
        h3.c_2.e(((Context)this.payload), "trackurl", values);
    }

    @Override
    public boolean isStatic() {
        return ((List)this.payload).size() == 1 && ((c0.a_2)((List)this.payload).get(0)).d();
    }

    @Override
    public void onActivityResult(Object arg) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2)this.payload;
        ActivityResult result = (ActivityResult)arg;
        Intent data = result.getData();
        int responseCode = zzb.zze(data, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = activity.f;
        if(receiver != null) {
            // The response code is forwarded before the log check, so the receiver gets it even
            // when the flow failed.
            receiver.send(responseCode, (data == null ? null : data.getExtras()));
        }
        // Logs unless resultCode is RESULT_OK (-1) and the billing response code is 0.
        if(result.getResultCode() != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", String.format("External offer dialog finished with resultCode: %s and billing\'s responseCode: %s", ((int)result.getResultCode()), responseCode));
        }
        // The activity is finished in every case, with or without a receiver.
        activity.finish();
    }

    public synchronized void updateTrackUrl(t3.c_2 trackUrl) {
        ContentValues values = new ContentValues();
        values.put("id", trackUrl.a);
        values.put("url", trackUrl.b);
        values.put("replaceholder", Integer.valueOf(trackUrl.c ? 1 : 0));
        values.put("retry", trackUrl.d);
        h3.c_2.a(((Context)this.payload), "trackurl", values, "id=?", new String[]{trackUrl.a});
    }

    @Override
    public String toString() {
        // Only kind 4 prints its collected entries.
        return this.kind != 4 ? super.toString() : ((ArrayList)this.payload).toString();
    }
}
