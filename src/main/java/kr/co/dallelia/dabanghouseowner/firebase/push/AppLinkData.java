/*
 * Holds a push payload's url, link and nested DynamicData, filled by Gson from the JSON keys
 * "url", "link" and "data", and carries it between Android components as a Parcelable.
 * writeToParcel writes pushUrl, then link, then a 1/0 presence flag followed by the DynamicData's
 * own fields. AppLinkDataCreator reads back in exactly that order, so the two must change
 * together. equals, hashCode and toString all cover the same three fields.
 */
package kr.co.dallelia.dabanghouseowner.firebase.push;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppLinkData implements Parcelable {

    /**
     * Android finds this field by name when it rebuilds an AppLinkData from a Parcel.
     */
    public static final Creator CREATOR = new AppLinkDataCreator();

    @SerializedName("link")
    private final String link;

    @SerializedName("data")
    private final DynamicData deeplinkData;

    @SerializedName("url")
    private final String pushUrl;

    /**
     * The parameters run pushUrl, link, deeplinkData, which is the parcel order, not the order the
     * fields are declared in.
     */
    public AppLinkData(@Nullable String pushUrl, @Nullable String link, @Nullable DynamicData deeplinkData) {
        this.link = link;
        this.deeplinkData = deeplinkData;
        this.pushUrl = pushUrl;
    }

    /**
     * Each set bit in mask replaces one argument with null: bit 1 is pushUrl, bit 2 is link, bit 4
     * is deeplinkData. For example, mask = 7 nulls all three.
     */
    public AppLinkData(String pushUrl, String link, DynamicData deeplinkData, int mask, DefaultConstructorMarker marker) {
        this(((mask & 1) != 0) ? null : pushUrl, ((mask & 2) != 0) ? null : link, ((mask & 4) != 0) ? null : deeplinkData);
    }

    public AppLinkData() {
        // Mask 7 sets all three bits, so every field starts null whatever values are passed.
        this(null, null, null, 7, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getLink() {
        return this.link;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(this.pushUrl);
        parcel.writeString(this.link);
        DynamicData deeplinkData = this.deeplinkData;
        if (deeplinkData != null) {
            // The flag tells the reader whether a DynamicData follows, so a null deeplinkData
            // comes back as null rather than as an empty object.
            parcel.writeInt(1);
            deeplinkData.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this != o) {
            if (!(o instanceof AppLinkData)) {
                return false;
            }

            AppLinkData that = (AppLinkData) o;
            if (!Intrinsics.areEqual(this.pushUrl, that.pushUrl)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.link, that.link)) {
                return false;
            }
            return Intrinsics.areEqual(this.deeplinkData, that.deeplinkData);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is (h(pushUrl) * 31 + h(link)) * 31 + h(deeplinkData), with null counted as
        // 0. For example, all three null gives 0.
        int result = 0;
        String pushUrl = this.pushUrl;
        int pushUrlHashCode = ((pushUrl != null) ? pushUrl.hashCode() : 0) * 31;
        String link = this.link;
        int linkHashCode = (pushUrlHashCode + ((link != null) ? link.hashCode() : 0)) * 31;
        DynamicData deeplinkData = this.deeplinkData;
        if (deeplinkData != null) {
            result = deeplinkData.hashCode();
        }
        return linkHashCode + result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "AppLinkData(pushUrl=" + this.pushUrl + ", link=" + this.link + ", deeplinkData=" + this.deeplinkData + ")";
    }

    public static final class AppLinkDataCreator implements Creator {
        @Override
        public final Object createFromParcel(@NonNull Parcel in) {
            // Java evaluates arguments left to right, so the first readString yields pushUrl and
            // the second yields link, matching the write order.
            return new AppLinkData(in.readString(), in.readString(),
                    in.readInt() != 0 ? (DynamicData) DynamicData.CREATOR.createFromParcel(in) : null);
        }

        @NonNull
        @Override
        public final Object[] newArray(int size) {
            return new AppLinkData[size];
        }
    }
}
