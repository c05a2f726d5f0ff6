package kr.co.dallelia.dabanghouseowner.util.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.c_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.l;
import androidx.fragment.app.q;

import kotlin.k;
import kotlin.o.c.a_2;
import kotlin.o.c.d_2;
import kotlin.o.d.i_2;

import kr.co.talravex.dabanghouseowner.api.model.ResError;
import kr.co.dallelia.dabanghouseowner.R;
import kr.co.dallelia.dabanghouseowner.ui.base.BaseActivity;

public final class ActivityUtils {
    /**
     * The handler is registered before the activity starts, so a lookup by requestCode can find it
     * when the result arrives.
     */
    public static final void startActivityForResult(BaseActivity baseActivity, int requestCode, Intent intent, final d_2<? super Integer, ? super Integer, ? super Intent, k> onActivityResult) {
        i_2.b(baseActivity, "$this$startActivityForResult");
        i_2.b(intent, "intent");
        i_2.b(onActivityResult, "onActivityResult");
        ActivityResultRegistry.INSTANCE.getHandlers().add(new ActivityResultHandler(requestCode, intent, onActivityResult));
        baseActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * The only button opens the store listing, which also finishes this activity.
     */
    public static final void showVersionCheckDialog(final Activity baseActivity) {
        i_2.b(baseActivity, "$this$showVersionCheckDialog");
        c_2.a_2 builder = new c_2.a_2(baseActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.a(baseActivity.getString(R.string.popup_need_update));
        builder.a(false);
        builder.b(R.string.popup_need_update_button, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                goToMarket(baseActivity);
            }
        });
        builder.c();
    }

    /**
     * onGranted and onDenied are stored without a check, so either may be null. The callback is
     * registered before the request goes out.
     */
    public static final void requestPermission(Activity baseActivity, String[] permissions, int requestCode, a_2<k> onGranted, a_2<k> onDenied) {
        i_2.b(baseActivity, "$this$reqPermission");
        i_2.b(permissions, "permissions");
        PermissionRegistry.INSTANCE.getHandlers().add(new PermissionCallback(requestCode, onGranted, onDenied));
        androidx.core.app.a_2.a(baseActivity, permissions, requestCode);
    }

    /**
     * The market scheme is tried first, and the web store page is used if no app handles it. If
     * the fallback also throws, finish() is not reached.
     */
    public static final void goToMarket(Activity baseActivity) {
        i_2.b(baseActivity, "$this$goMarket");

        try {
            baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + baseActivity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + baseActivity.getPackageName())));
        }

        baseActivity.finish();
    }

    /**
     * message is shown unless kotlin.s.d_2.a(message) holds; then emergency_desc is used. The OK
     * button ends the whole process.
     */
    public static final void showEmergencyDialog(Activity baseActivity, String message) {
        i_2.b(baseActivity, "$this$showEmergencyCheckDlg");
        i_2.b(message, "message");
        c_2.a_2 builder = new c_2.a_2(baseActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.b(baseActivity.getString(R.string.emergency_title));
        builder.a(!kotlin.s.d_2.a(message)?message:baseActivity.getString(R.string.emergency_desc));
        builder.a(false);
        builder.b(R.string.ok, ExitClickListener.INSTANCE);
        builder.c();
    }

    /**
     * Code 100 shows msg as a toast, 426 the update dialog, and 503 the emergency dialog. Every
     * other code is ignored.
     */
    public static final void handleError(Activity baseActivity, ResError errorData) {
        i_2.b(baseActivity, "$this$errorAction");
        i_2.b(errorData, "errorData");
        switch(errorData.getCode()) {
            case 100:
                Toast.makeText(baseActivity, errorData.getMsg(), 0).show();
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

    public static final void addFragment(androidx.appcompat.app.d_2 activity, Fragment fragment, String tag) {
        i_2.b(activity, "$this$addFragment");
        i_2.b(fragment, "fragment");
        i_2.b(tag, "tag");
        l fragmentManager = activity.g();
        i_2.a(fragmentManager, "supportFragmentManager");
        q transaction = fragmentManager.b();
        transaction.a(fragment, tag);
        transaction.b();
    }
}
