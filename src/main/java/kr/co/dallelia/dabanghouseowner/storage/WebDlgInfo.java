/*
 * An immutable value that holds a name, an id and an expiry date as strings, with equality,
 * hashing and a text form over all three fields.
 */
package kr.co.dallelia.dabanghouseowner.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebDlgInfo {
    private final String name;
    private final String id;
    private final String expireDate;

    public final String getExpireDate() {
        return this.expireDate;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Uses an empty string for each argument whose bit is set in the mask: 1 for name, 2 for id
     * and 4 for expireDate. The value passed in that slot is then ignored.
     */
    public WebDlgInfo(String name, String id, String expireDate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : id, (mask & 4) != 0 ? "" : expireDate);
    }

    public WebDlgInfo() {
        // Mask 7 is 1 + 2 + 4, so all three fields become empty strings.
        this(null, null, null, 7, null);
    }

    public WebDlgInfo(String name, String id, String expireDate) {
        super();
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(expireDate, "expireDate");
        this.name = name;
        this.id = id;
        this.expireDate = expireDate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof WebDlgInfo) {
                WebDlgInfo that = (WebDlgInfo)other;
                // Two instances are equal only when all three strings match.
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.expireDate, that.expireDate)) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        String name = this.name;
        // Combines the field hashes as (name * 31 + id) * 31 + expireDate. The null branches never
        // run, because the constructor rejects nulls and the fields are final.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        String expireDate = this.expireDate;
        return result + (expireDate != null ? expireDate.hashCode() : 0);
    }

    public String toString() {
        return "WebDlgInfo(name=" + this.name + ", id=" + this.id + ", expireDate=" + this.expireDate + ")";
    }

}
