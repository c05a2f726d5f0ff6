/*
 * Wraps a single nullable url, which Gson fills from the "url" key and which travels through a
 * Parcel as one string. AppLinkData writes it after its presence flag, so writeToParcel and
 * DynamicDataCreator must keep this one-string layout.
 */
package kr.co.dallelia.dabanghouseowner.firebase.push;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicData implements Parcelable {
    public static final Creator CREATOR = new DynamicDataCreator();

    @SerializedName("url")
    private String url;

    public DynamicData(@Nullable String url) {
        this.url = url;
    }

    /**
     * Bit 1 of mask replaces url with null, so mask = 1 always yields a null url.
     */
    public DynamicData(String url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : url);
    }

    public DynamicData() {
        // Builds an empty instance: bit 1 of the mask discards the passed null anyway.
        this(null, 1, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Only the url string is written, and writeString accepts null, so a null url survives the
        // round trip.
        parcel.writeString(this.url);
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // Besides the identity check, two instances are equal exactly when their urls are equal or
        // both null.
        if (this != o) {
            if (!(o instanceof DynamicData)) {
                return false;
            }

            DynamicData that = (DynamicData) o;
            if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String url = this.url;
        // A null url hashes to 0, which agrees with equals treating two null urls as equal.
        return url != null ? url.hashCode() : 0;
    }

    @NonNull
    @Override
    public final String toString() {
        return "DynamicData(url=" + this.url + ")";
    }

    public static final class DynamicDataCreator implements Creator {
        @Override
        public final Object createFromParcel(@NonNull Parcel in) {
            // Reads the one string written by writeToParcel, so a null written there comes back as
            // null.
            return new DynamicData(in.readString());
        }

        @NonNull
        @Override
        public final Object[] newArray(int size) {
            return new DynamicData[size];
        }
    }
}
