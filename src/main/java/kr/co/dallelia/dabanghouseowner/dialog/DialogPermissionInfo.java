/*
 * Shows the permission-info layout as an untitled dialog fragment that cannot be cancelled and is
 * closed from its OK text view. The view is inflated in onCreateView. The OK listener is wired in
 * onActivityCreated, and AppPreferences records that the dialog was shown. Views are found through
 * findCachedViewById, which searches the root from getView() and memoizes results by id until
 * onDestroyView clears the cache. The companion exposes TAG, the simple class name, for callers
 * that show or find the fragment by tag.
 */
package kr.co.dallelia.dabanghouseowner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kr.co.dallelia.dabanghouseowner.R;
import kr.co.dallelia.dabanghouseowner.storage.AppPreferences;

/**
 * Dialog to show permission info
 *
 */

public final class DialogPermissionInfo extends DialogFragment {
    public static final Companion companion = new Companion(null);
    private static final String TAG;
    /**
     * Created lazily on the first lookup, so it stays null until findCachedViewById runs.
     */
    private HashMap viewCache;

    static {
        String simpleName = DialogPermissionInfo.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "DialogPermissionInfo::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTag() {
            return DialogPermissionInfo.TAG;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void setupOkButton() {
        // If the layout has no tvOk, or no view exists yet, no listener is attached.
        TextView textView = (TextView) findCachedViewById(kr.co.dallelia.dabanghouseowner.ViewIds.tvOk);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DialogPermissionInfo.this.dismiss();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window windowPermissionInfo = dialog != null ? dialog.getWindow() : null;
        if (windowPermissionInfo != null) {
            // Runs on every start: full width, height fitted to content. With no dialog or window
            // the call is skipped.
            windowPermissionInfo.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // With a non-null viewGroup, this two-argument inflate attaches the layout to it and
        // returns viewGroup.
        View view = layoutInflater.inflate(R.layout.dialog_permission_info, viewGroup);
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // requestFeature has to come before the dialog's content view is set, which is why it
            // happens here rather than in onStart.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Back presses and taps outside no longer dismiss the dialog, leaving the OK listener as
        // the way it closes.
        setCancelable(false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // By this point onCreateView has returned, so getView() is set and the lookup can find
        // tvOk.
        setupOkButton();
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "this");
            // The shown flag is written whenever onActivityCreated runs with a non-null context, whether or not OK
            // is ever tapped.
            new AppPreferences(context).setPermissionDlgShown(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped, so later lookups search the root from getView() again.
        clearViewCache();
    }

    /**
     * Returns null without caching when getView() yields null. An id not found is stored as null, and a
     * null entry counts as a miss, so it is searched again next time.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public void clearViewCache() {
        // Nothing to clear when no lookup ever created the cache.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
