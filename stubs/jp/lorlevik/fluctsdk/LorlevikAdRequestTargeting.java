/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the targeting of an ad request, with the setters the app's adapters call. It is Parcelable so that
 * it can travel in mediation extras.
 */
package jp.lorlevik.fluctsdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class LorlevikAdRequestTargeting implements Parcelable {
    private LorlevikGender gender = LorlevikGender.UNKNOWN;
    private int age;
    private MaxAdContentRating maxAdContentRating;
    private boolean childDirectedTreatmentRequired;
    private boolean underAgeOfConsent;

    public LorlevikAdRequestTargeting() {
    }

    protected LorlevikAdRequestTargeting(Parcel in) {
        gender = LorlevikGender.values()[in.readInt()];
        age = in.readInt();
        int rating = in.readInt();
        maxAdContentRating = rating < 0 ? null : MaxAdContentRating.values()[rating];
        childDirectedTreatmentRequired = in.readInt() != 0;
        underAgeOfConsent = in.readInt() != 0;
    }

    public void setGender(LorlevikGender gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setMaxAdContentRating(MaxAdContentRating maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
    }

    public void setIsChildDirectedTreatmentRequired(boolean required) {
        this.childDirectedTreatmentRequired = required;
    }

    public boolean isChildDirectedTreatmentRequired() {
        return childDirectedTreatmentRequired;
    }

    public void setIsUnderAgeOfConsent(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LorlevikAdRequestTargeting)) {
            return false;
        }
        LorlevikAdRequestTargeting that = (LorlevikAdRequestTargeting) o;
        return age == that.age && childDirectedTreatmentRequired == that.childDirectedTreatmentRequired
                && underAgeOfConsent == that.underAgeOfConsent && gender == that.gender
                && maxAdContentRating == that.maxAdContentRating;
    }

    @Override
    public int hashCode() {
        return Objects.hash(gender, age, maxAdContentRating, childDirectedTreatmentRequired, underAgeOfConsent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gender.ordinal());
        dest.writeInt(age);
        dest.writeInt(maxAdContentRating == null ? -1 : maxAdContentRating.ordinal());
        dest.writeInt(childDirectedTreatmentRequired ? 1 : 0);
        dest.writeInt(underAgeOfConsent ? 1 : 0);
    }

    public static final Creator<LorlevikAdRequestTargeting> CREATOR = new Creator<LorlevikAdRequestTargeting>() {
        @Override
        public LorlevikAdRequestTargeting createFromParcel(Parcel in) {
            return new LorlevikAdRequestTargeting(in);
        }

        @Override
        public LorlevikAdRequestTargeting[] newArray(int size) {
            return new LorlevikAdRequestTargeting[size];
        }
    };

    public enum LorlevikGender {
        UNKNOWN,
        MALE,
        FEMALE
    }
}
