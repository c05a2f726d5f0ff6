/*
 * Receives calls from page script in a web view and turns each one into an action on a
 * WebViewViewModel, which is fetched once from Koin's root scope and then reused. Navigation,
 * cookie, dialog, reload and close requests go straight to that view model. setToken is the one
 * call that also writes the token into UserInfoStore and persists it before asking the view model
 * to close. showMsgPopup fills in a missing title or body and builds the dialog data itself, using
 * string resources from the stored context.
 */
package kr.co.dallelia.dabanghouseowner.bridge;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.koin.core.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kr.co.dallelia.dabanghouseowner.R;
import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebViewViewModel;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.dialog.DlgBtnData;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.dialog.DlgData;

/** JavaScript bridge exposed to the web view. */
public final class WebAppInterface implements KoinComponent {
    private final UserInfoStore userInfo;
    /**
     * Holds the view model lazily. Kotlin's default lazy is synchronized, so calls that arrive on
     * the web view's bridge thread still share one instance.
     */
    private final Lazy eventModel;
    private final Context context;

    public WebAppInterface(Context appContext, UserInfoStore userInfo) {
        super();
        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        this.context = appContext;
        this.userInfo = userInfo;
        // Resolving the root scope here needs Koin to be started before this object is built. Only
        // the view model lookup waits for first use.
        final org.koin.core.scope.Scope eventScope = this.getKoin().getRootScope();
        this.eventModel = LazyKt.lazy(new Function0<Object>() {
            @Override
            public final Object invoke() {
                return eventScope.get(Reflection.getOrCreateKotlinClass(WebViewViewModel.class), null, null);
            }
        });
    }

    // 새 화면 열기 콜백
    @JavascriptInterface
    public final void openNewWebView(String param) {
        // A null URL from the page is ignored rather than passed on.
        if (param != null) {
            Log.i("openNewTabJavaScript", "result = " + param);

            this.getEventModel().openUrl(param);
        }
    }

    @JavascriptInterface
    public final void openTitleNewWebView(String url, String title) {
        // Both values must be non-null, or the call does nothing.
        if (url != null && title != null) {
            Log.i("openTitleNewJavaScript", "result = " + url + " title: " + title);
            this.getEventModel().openLink(url, title);
        }
    }

    @JavascriptInterface
    public final void setLoginId(String userId) {
        this.getEventModel().saveCookies(userId);
    }

    @JavascriptInterface
    public final void setToken(String token) {
        // A null token from the page fails here, before anything is stored or the close is
        // requested.
        Intrinsics.checkParameterIsNotNull(token, "token");
        // The token is saved before requestClose runs, so the handler sees the stored value.
        this.userInfo.getData().setToken(token);
        this.userInfo.saveUserInfo();

        this.getEventModel().requestClose();
    }

    @JavascriptInterface
    public final void removeToken() {
        this.getEventModel().requestFinish();
    }

    @JavascriptInterface
    public final void setPopInfo(String name, String id, String dlgId) {
        // Only dlgId is checked. Name and id reach storeCookie even when they are null.
        Intrinsics.checkParameterIsNotNull(dlgId, "dlgId");
        this.getEventModel().storeCookie(name, id, dlgId);
    }

    @JavascriptInterface
    public final void showMsgPopup(String title, String content) {
        WebViewViewModel viewModel = this.getEventModel();

        // A null or empty title falls back to the app name, so the dialog still gets a heading.
        String dlgTitle = (title == null || title.length() == 0) ? this.context.getString(kr.co.dallelia.dabanghouseowner.R.string.app_name) : title;

        Intrinsics.checkExpressionValueIsNotNull(dlgTitle, "if (title.isNullOrEmpty(…ring.app_name) else title");

        String dlgContent = content;


        // Null content becomes an empty string, so the dialog body is never null.
        if (content == null || content.length() == 0) {
            dlgContent = "";
        }

        String okText = this.context.getString(kr.co.dallelia.dabanghouseowner.R.string.ok);
        Intrinsics.checkExpressionValueIsNotNull(okText, "appContext.getString(R.string.ok)");
        // The 2 flags the null second argument in the trailing bit mask. The model classes here
        // use the same scheme, with bits 1, 2 and 4 for their first three arguments.
        DlgBtnData okBtn = new DlgBtnData(okText, null, 2, null);
        DlgData dlgData = new DlgData(dlgTitle, dlgContent, okBtn,  null, false, 24, null);
        viewModel.showDialog(dlgData);
    }

    @JavascriptInterface
    public final void showVersionCheckDialog() {
        getEventModel().requestReload();
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Fetches the view model from the root scope on the first call and returns that same instance
     * on every later call.
     */
    public final WebViewViewModel getEventModel() {
        return (WebViewViewModel) this.eventModel.getValue();
    }
}
