/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the settings of a video ad, built with testMode only. It is Parcelable so that it can travel in
 * mediation extras.
 */
package jp.lorlevik.fluctsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class LorlevikVideoInterstitialSettings implements Parcelable {
    private final boolean testMode;

    private LorlevikVideoInterstitialSettings(boolean testMode) {
        this.testMode = testMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(testMode ? 1 : 0);
    }

    public static final Creator<LorlevikVideoInterstitialSettings> CREATOR = new Creator<LorlevikVideoInterstitialSettings>() {
        @Override
        public LorlevikVideoInterstitialSettings createFromParcel(Parcel in) {
            return new LorlevikVideoInterstitialSettings(in.readInt() != 0);
        }

        @Override
        public LorlevikVideoInterstitialSettings[] newArray(int size) {
            return new LorlevikVideoInterstitialSettings[size];
        }
    };

    public static class Builder {
        private boolean testMode;

        public Builder testMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public LorlevikVideoInterstitialSettings build() {
            return new LorlevikVideoInterstitialSettings(testMode);
        }
    }
}
