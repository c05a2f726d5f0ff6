/*
 * Activity-level UI helpers: launching activities and permission requests whose callbacks wait in
 * the shared registries, showing blocking dialogs for forced updates and emergency notices, and
 * adding fragments. handleError maps a ResError code to a toast, the update dialog or the
 * emergency dialog; the update dialog leads to the store through goToMarket, and the emergency
 * dialog ends the process through ExitClickListener. Nothing here removes registry entries; each
 * entry has its own unregister.
 */
package kr.co.dallelia.dabanghouseowner.util.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kr.co.talravex.dabanghouseowner.api.model.ResError;
import kr.co.dallelia.dabanghouseowner.R;
import kr.co.dallelia.dabanghouseowner.ui.base.BaseActivity;

public final class ActivityUtils {
    public static final void startActivityForResult(BaseActivity baseActivity, int requestCode, Intent intent, final Function3<? super Integer, ? super Integer, ? super Intent, Unit> onActivityResult) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Intrinsics.checkParameterIsNotNull(onActivityResult, "onActivityResult");
        // The handler is added before the activity starts so it is in the list when the result
        // returns; duplicate request codes stay as separate entries and lookup returns the
        // earliest.
        ActivityResultRegistry.INSTANCE.getHandlers().add(new ActivityResultHandler(requestCode, intent, onActivityResult));
        baseActivity.startActivityForResult(intent, requestCode);
    }

    public static final void showVersionCheckDialog(final Activity baseActivity) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(baseActivity.getString(R.string.popup_need_update));
        // Back presses and outside touches do not dismiss it; the single button opens the store
        // and finishes the activity.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.popup_need_update_button, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                goToMarket(baseActivity);
            }
        });
        builder.show();
    }

    public static final void requestPermission(Activity baseActivity, String[] permissions, int requestCode, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        // Same order as startActivityForResult: the callback pair is registered before the system
        // prompt opens, and onGranted and onDenied are stored even when null.
        PermissionRegistry.INSTANCE.getHandlers().add(new PermissionCallback(requestCode, onGranted, onDenied));
        androidx.core.app.ActivityCompat.requestPermissions(baseActivity, permissions, requestCode);
    }

    public static final void goToMarket(Activity baseActivity) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");

        try {
            // The market: scheme opens an installed store app; if no activity handles it, the web
            // store page for the same package id opens instead. Either way the calling activity
            // finishes afterwards.
            baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + baseActivity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + baseActivity.getPackageName())));
        }

        baseActivity.finish();
    }

    /**
     * message is shown unless StringsKt.isBlank(message) holds; then emergency_desc is used. The OK
     * button ends the whole process.
     */
    public static final void showEmergencyDialog(Activity baseActivity, String message) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
        Intrinsics.checkParameterIsNotNull(message, "message");
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(baseActivity.getString(R.string.emergency_title));
        builder.setMessage(!kotlin.text.StringsKt.isBlank(message)?message:baseActivity.getString(R.string.emergency_desc));
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, ExitClickListener.INSTANCE);
        builder.show();
    }

    public static final void handleError(Activity baseActivity, ResError errorData) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
        Intrinsics.checkParameterIsNotNull(errorData, "errorData");
        // Only codes 100, 426 and 503 get a reaction; any other code returns silently. Example:
        // code 426 opens the update dialog and ignores the message.
        switch(errorData.getCode()) {
            case 100:
                Toast.makeText(baseActivity, errorData.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            case 426:
                showVersionCheckDialog(baseActivity);
                return;
            case 503:
                showEmergencyDialog(baseActivity, errorData.getMsg());
                return;
            default:
        }
    }

    public static final void addFragment(androidx.appcompat.app.AppCompatActivity activity, Fragment fragment, String tag) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adding without a container id attaches the fragment with no view in the layout,
        // reachable by its tag; commit only schedules the transaction, so it is not attached when
        // this returns.
        transaction.add(fragment, tag);
        transaction.commit();
    }
}
