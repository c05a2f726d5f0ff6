/*
 * Base screen class that, on creation, inflates the layout a subclass names through getLayoutId,
 * locks portrait orientation and sets a black status bar. It routes activity results and
 * permission results to handlers looked up by request code in ActivityResultRegistry and
 * PermissionRegistry. Each matched handler is called once and then unregistered. It also offers a
 * settings dialog that opens this app's system details screen, and a short toast helper.
 */
package kr.co.dallelia.dabanghouseowner.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.dallelia.dabanghouseowner.R;
import kr.co.dallelia.dabanghouseowner.util.ui.ActivityResultHandler;
import kr.co.dallelia.dabanghouseowner.util.ui.ActivityResultRegistry;
import kr.co.dallelia.dabanghouseowner.util.ui.PermissionCallback;
import kr.co.dallelia.dabanghouseowner.util.ui.PermissionRegistry;
import kr.co.dallelia.dabanghouseowner.util.ui.StatusBarUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This Bundle key is written as true on every state save and read in onCreate when a saved
     * state exists.
     */
    private final String recreateKey = "recreate";

    public abstract int getLayoutId();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handlers are found only by request code, and an unknown code is ignored after the
        // superclass call.
        ActivityResultHandler handler = ActivityResultRegistry.INSTANCE.findByRequestCode(requestCode);
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
            // The handler is unregistered after delivery, so a later result with the same request
            // code cannot reach a stale handler.
            handler.unregister();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set right after super.onCreate, so subclasses can look up views only after
        // calling this onCreate.
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (savedInstanceState != null) {
            savedInstanceState.getBoolean(recreateKey, false);
        }
        StatusBarUtils.setStatusBarColor(this, R.color.black);
    }

    public final void showSettingsDialog(int msgRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A non-cancelable dialog closes only through one of its two buttons, and the negative
        // button's null listener just dismisses it.
        builder.setCancelable(false);
        builder.setMessage(msgRes);
        builder.setNegativeButton("\ub2eb\uae30", null);
        builder.setPositiveButton("\uc124\uc815", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The app-details settings action with a "package:" URI built from this app's
                // package name opens this app's own settings page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", BaseActivity.this.getPackageName(), null));
                BaseActivity.this.startActivity(intent);
            }
        });
        builder.show();
    }

    public final void showToast(int msgRes) {
        Toast.makeText(this, msgRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = PermissionRegistry.INSTANCE.findByRequestCode(requestCode);
        if (callback != null) {
            // An empty result (a cancelled request) counts as denied.
            boolean allGranted = grantResults.length > 0;
            // The first result that is not PERMISSION_GRANTED ends the loop, so {GRANTED, DENIED}
            // counts as denied.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            // Either callback may be null, and only a non-null action is invoked.
            Function0<Unit> action;
            if (allGranted) {
                action = callback.getOnGranted();
                if (action != null) {
                    action.invoke();
                }
            } else {
                action = callback.getOnDenied();
                if (action != null) {
                    action.invoke();
                }
            }

            // The callback is unregistered whether permission was granted or denied, so each
            // registration fires at most once.
            callback.unregister();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // This flag lets onCreate tell a restore from saved state apart from a fresh start.
        outState.putBoolean(recreateKey, true);
        super.onSaveInstanceState(outState);
    }
}
