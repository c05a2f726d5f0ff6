/*
 * Reads and writes a few app flags and the push token in the app's default shared preferences,
 * with one key per property. Each setter opens an editor, puts one value and calls apply. apply
 * updates memory at once, so a getter called right afterwards sees the new value, and it writes to
 * disk in the background.
 */
package kr.co.dallelia.dabanghouseowner.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    private final SharedPreferences prefs;

    public final boolean isPermissionDlgShown() {
        // Returns false until setPermissionDlgShown has stored a value.
        return this.prefs.getBoolean("permissionDlgShow_Hub", false);
    }

    public final void setPermissionDlgShown(boolean set) {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putBoolean("permissionDlgShow_Hub", set);
        editor.apply();
    }

    public final String getFcmToken() {
        // Returns null when no token has been stored.
        return this.prefs.getString("fcmToken", null);
    }

    /**
     * Passing null removes the key, after which getFcmToken returns null again.
     */
    public final void setFcmToken(String token) {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putString("fcmToken", token);
        editor.apply();
    }

    public final void setSendToken(boolean send) {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putBoolean("sendToken", send);
        editor.apply();
    }

    public AppPreferences(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkExpressionValueIsNotNull(preferences, "PreferenceManager.getDef…haredPreferences(context)");
        this.prefs = preferences;
    }
}
