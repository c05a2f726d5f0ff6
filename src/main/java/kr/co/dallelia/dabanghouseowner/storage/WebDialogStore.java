/*
 * Keeps a list of popup records and a login id in the PREF_COOKIE_INFO SharedPreferences file. The
 * constructor loads the list from JSON, drops expired entries, writes the list back and reads the
 * login id. saveDialog prunes again, then adds an entry or replaces one by name, and saves the
 * whole list as JSON. Malformed stored JSON makes Gson throw from the constructor.
 */
package kr.co.dallelia.dabanghouseowner.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kr.co.dallelia.dabanghouseowner.util.AppUtils;

/**
 * 팝업 정보와 로그인 아이디를 SharedPreferences 에 저장하고 불러온다.
 *
 * @property context     SharedPreferences 에 접근하기 위한 {@link Context}
 * @property loginId     {@link String} 타입 객체, 사용자의 로그인 아이디
 * @property dialogInfos 저장된 {@link WebDlgInfo} 목록
 */
public final class WebDialogStore {
    private final Context context;
    private String loginId;
    /**
     * This is the live list that getDialogInfos returns; edits made through that reference reach
     * the file only on the next save.
     */
    private ArrayList<WebDlgInfo> dialogInfos;

    /**
     * "PREF_COOKIE_INFO" SharedPreferences 를 처음 사용할 때 불러오는 지연 프로퍼티.
     */
    private final Lazy prefs = LazyKt.lazy(new PrefLoader());
    final class PrefLoader extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
        @Override
        public final SharedPreferences invoke() {
            return context.getSharedPreferences("PREF_COOKIE_INFO", Context.MODE_PRIVATE);
        }

        PrefLoader() {
            super(0);
        }
    }


    /**
     *
     * @param context SharedPreferences 에 접근하기 위한 {@link Context}
     */
    public WebDialogStore(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;

        // Runs after context is assigned, because the first getPref call triggers PrefLoader,
        // which reads that field.
        String saveDlgStr = loadDialogInfo();
        // 저장된 팝업 정보가 있으면 복원한다
        this.dialogInfos = (saveDlgStr.length() > 0 ? new ArrayList<>(ArraysKt.asList(new Gson().fromJson(saveDlgStr, WebDlgInfo[].class))) : new ArrayList<WebDlgInfo>());

        // 만료된 팝업 정보 삭제
        this.removeExpiredDialogs();
        // Writes back the pruned list, so expired entries leave the stored JSON as well as memory.
        this.saveDialogInfo();
        SharedPreferences pref = this.getPref();
        String savedLoginId = pref.getString("KEY_LOGIN_ID", "");
        if (savedLoginId == null) {
            savedLoginId = "";
        }
        this.loginId = savedLoginId;
    }

    private String loadDialogInfo() {
        SharedPreferences pref = this.getPref();
        String value = pref.getString("KEY_DLG_INFO", "");
        if (value == null) {
            value = "";
        }
        Intrinsics.checkExpressionValueIsNotNull(value, "pref.getString(KEY_DLG_INFO, \"\") ?: \"\"");
        return value;
    }


    private void removeExpiredDialogs() {
        try {
            ArrayList removeList = new ArrayList();
            Date now = new Date();
            // The pattern parses to midnight at the start of that day, so an entry is removed once
            // now passes that midnight; an entry expiring today is already removed on that day.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);

            ArrayList infos = this.dialogInfos;
            for (Object element : infos) {
                WebDlgInfo item = (WebDlgInfo) element;
                // Entries with a blank expire date never expire here.
                if (!StringsKt.isBlank(item.getExpireDate())) {
                    // A string that does not fit the pattern parses to null and is removed like an
                    // expired entry.
                    Date expDate = format.parse(item.getExpireDate(), new ParsePosition(0));
                    if (expDate == null || expDate.before(now)) {
                        removeList.add(item);
                    }
                }
            }

            // Matches are collected first and removed after the loop, because removing from the
            // list while iterating over it would throw ConcurrentModificationException.
            if (!removeList.isEmpty()) {
                this.dialogInfos.removeAll(removeList);
            }
        } catch (Exception thrown) {
            // Throwing the result satisfies the compiler that the method ends here; rethrow itself
            // throws first.
            throw rethrow(thrown);
        }
    }

    private void saveDialogInfo() {
        // Serializes the whole current list, so each save replaces the stored JSON entirely.
        String json = new Gson().toJson(this.dialogInfos);
        SharedPreferences pref = this.getPref();
        SharedPreferences.Editor editor = pref.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putString("KEY_DLG_INFO", json);
        editor.apply();
        editor.apply();
    }

    public final ArrayList<WebDlgInfo> getDialogInfos() {
        return this.dialogInfos;
    }

    public final String getLoginId() {
        return this.loginId;
    }

    public final void setLoginId( String loginId) {
        // Null becomes empty both in memory and in the file, matching what the constructor reads
        // back.
        this.loginId = loginId != null ? loginId : "";
        SharedPreferences pref = this.getPref();
        SharedPreferences.Editor editor = pref.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putString("KEY_LOGIN_ID", loginId != null ? loginId : "");
        editor.apply();
        editor.apply();
    }

    public final void saveDialog( String url,  String expireDate,  String id) {
        String safeUrl = url != null ? url : "";
        String safeExpireDate = expireDate != null ? expireDate : "";

        WebDlgInfo dialog = new WebDlgInfo(safeUrl, id != null ? id : "", safeExpireDate);
        // Pruning first keeps expired entries from being saved again along with the new one.
        this.removeExpiredDialogs();
        if (!this.dialogInfos.isEmpty()) {
            this.replaceDialog(dialog);
        } else {
            this.dialogInfos.add(dialog);
        }

        this.saveDialogInfo();
    }

    // 같은 이름의 팝업이 정확히 하나 있으면 지우고 새 팝업을 추가한다
    private void replaceDialog(WebDlgInfo dlg) {
        // Example: with entries A and B and a new entry with A's name, A is removed and the new
        // entry goes to the end, giving B and then the new one; with no match, the new entry is
        // just appended.
        ArrayList destination = new ArrayList();
        ArrayList infos = this.dialogInfos;
        for (Object element : infos) {
            WebDlgInfo item = (WebDlgInfo) element;
            if (Intrinsics.areEqual(dlg.getName(), item.getName())) {
                destination.add(element);
            }
        }
        List<WebDlgInfo> finalList = CollectionsKt.toList(destination);
        // When two or more entries share the name, none of them is removed and the new entry is
        // added beside them.
        if (finalList.size() == 1) {
            WebDialogStore.this.dialogInfos.remove(finalList.get(0));
        }

        WebDialogStore.this.dialogInfos.add(dlg);
    }

    public final int getVersionCode() {
        return AppUtils.getAppVersion(this.context);
    }

    private final SharedPreferences getPref() {
        return (SharedPreferences) this.prefs.getValue();
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
