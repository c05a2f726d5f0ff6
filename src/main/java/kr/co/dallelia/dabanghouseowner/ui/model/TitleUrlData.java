/*
 * Immutable url and title pair with value equality: two instances are equal when both strings
 * match, and the hash is built from the same two strings.
 */
package kr.co.dallelia.dabanghouseowner.ui.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TitleUrlData {

    private final String url;
    private final String title;

    public TitleUrlData(@NonNull String url, @NonNull String title)  {
        this.url = url;
        this.title = title;
    }

    @NonNull
    public final String getUrl() {
        return this.url;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof TitleUrlData) {
                TitleUrlData titleUrlData = (TitleUrlData) o;
                // Both fields are compared with the null-tolerant Intrinsics.areEqual, url first
                // and then title.
                if (Intrinsics.areEqual(this.url, titleUrlData.url) && Intrinsics.areEqual(this.title, titleUrlData.title)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The result is h(url) * 31 + h(title), with null counted as 0. For example, url null and
        // title null gives 0, which keeps it consistent with equals.
        return ((url != null) ? url.hashCode() : 0) * 31 + ((title != null) ? title.hashCode() : 0);
    }

    @NonNull
    @Override
    public String toString() {
        return "TitleUrlData(url=" + this.url + ", title=" + this.title + ")";
    }
}
