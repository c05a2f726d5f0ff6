package kr.co.dallelia.dabanghouseowner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.b_2;

import java.util.HashMap;

import kotlin.o.d.g_2;
import kotlin.o.d.i_2;

import kr.co.dallelia.dabanghouseowner.R;
import kr.co.dallelia.dabanghouseowner.storage2.AppPreferences;

/**
 * Dialog to show permission info
 *
 */

public final class DialogPermissionInfo extends b_2 {
    public static final Companion companion = new Companion(null);
    private static final String TAG;
    private HashMap viewCache;

    static {
        // TAG is the simple class name, DialogPermissionInfo, fixed once at class load.
        String simpleName = DialogPermissionInfo.class.getSimpleName();
        i_2.a(simpleName, "DialogPermissionInfo::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTag() {
            return DialogPermissionInfo.TAG;
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    private final void setupOkButton() {
        // findCachedViewById returns null when there is no root view, so the listener is only
        // attached once tvOk is found.
        TextView textView = (TextView) findCachedViewById(kr.co.dallelia.dabanghouseowner.ViewIds.tvOk);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DialogPermissionInfo.this.m0();
                }
            });
        }
    }

    @Override
    public void W() {
        super.W();
        Dialog dialog = n0();
        // Either the dialog or its window may be null; the layout is then left unchanged.
        Window windowPermissionInfo = dialog != null ? dialog.getWindow() : null;
        if (windowPermissionInfo != null) {
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
            windowPermissionInfo.setLayout(-1, -2);
        }
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i_2.b(layoutInflater, "inflater");
        // With a non-null viewGroup, inflate attaches the layout to it and returns viewGroup, not
        // the inflated root.
        View view = layoutInflater.inflate(R.layout.dialog_permission_info, viewGroup);
        Dialog dialog = n0();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // 1 is Window.FEATURE_NO_TITLE.
            window.requestFeature(1);
        }
        h(false);
        return view;
    }

    @Override
    public void b(Bundle bundle) {
        super.b(bundle);
        setupOkButton();
        Context context = m();
        if (context != null) {
            i_2.a(context, "this");
            // The shown flag is written whenever b runs with a non-null context, whether or not OK
            // is ever tapped.
            new AppPreferences(context).setPermissionDlgShown(true);
        }
    }

    @Override
    public void S() {
        super.S();
        // Cached views are dropped, so later lookups search the root from H() again.
        clearViewCache();
    }

    /**
     * Returns null without caching when H() yields null. An id not found is stored as null, and a
     * null entry counts as a miss, so it is searched again next time.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = H();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public void clearViewCache() {
        // Only the entries are removed; a map that was never created stays null.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
