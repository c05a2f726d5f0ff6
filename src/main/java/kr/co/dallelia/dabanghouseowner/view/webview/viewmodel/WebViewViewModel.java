/*
 * Carries events from a WebView page to its screen through LiveData. Dialogs, URLs and links are
 * wrapped in SingleUseValue, so each one is handled once. Reload uses a SingleLiveEvent, while
 * close and finish are plain boolean streams. It also writes login ids and named cookie entries
 * into a WebDialogStore, the type that WebCookieController reads its login id and dialog cookies
 * from. Every event method uses postValue, so each can be called from any thread.
 */
package kr.co.dallelia.dabanghouseowner.view.webview.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kr.co.dallelia.dabanghouseowner.ui.model.TitleUrlData;
import kr.co.dallelia.dabanghouseowner.livedata.SingleLiveEvent;
import kr.co.dallelia.dabanghouseowner.livedata.SingleUseValue;
import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.dialog.DlgData;

public final class WebViewViewModel {
    private final WebDialogStore cookieInfo;

    public WebViewViewModel(Context context, WebDialogStore cookieInfo) {
        this.cookieInfo = cookieInfo;
        this.mutableDlg = new MutableLiveData();
        this.dlg = this.mutableDlg;
        this.mutableUrl = new MutableLiveData();
        this.url = this.mutableUrl;
        this.mutableLink = new MutableLiveData();
        this.link = this.mutableLink;
        this.mutableReload = new SingleLiveEvent();
        this.reload = this.mutableReload;
        this.mutableClose = new MutableLiveData();
        this.close = this.mutableClose;
        this.mutableFinish = new MutableLiveData();
        this.finish = this.mutableFinish;
    }

    /**
     * Posting a fresh SingleUseValue for each call means that two identical dialogs in a row are
     * still delivered as separate events.
     */
    public final void showDialog(DlgData dlgData) {
        this.mutableDlg.postValue(new SingleUseValue(dlgData));
    }

    public final LiveData<Boolean> getFinish() {
        return this.finish;
    }

    /**
     * A plain MutableLiveData keeps its last value, so an observer that attaches after
     * requestFinish still receives true.
     */
    private final MutableLiveData<Boolean> mutableFinish;
    private final LiveData<Boolean> finish;

    public final LiveData<SingleUseValue<DlgData>> getDlg() {
        return this.dlg;
    }

    private final MutableLiveData<SingleUseValue<DlgData>> mutableDlg;
    private final LiveData<SingleUseValue<DlgData>> dlg;


    public final LiveData<SingleUseValue<String>> getUrl() {
        return this.url;
    }

    private final MutableLiveData<SingleUseValue<String>> mutableUrl;
    private final LiveData<SingleUseValue<String>> url;

    public final LiveData<SingleUseValue<TitleUrlData>> getLink() {
        return this.link;
    }

    private final MutableLiveData<SingleUseValue<TitleUrlData>> mutableLink;
    private final LiveData<SingleUseValue<TitleUrlData>> link;
    public final LiveData<Boolean> getClose() {
        return this.close;
    }

    private final MutableLiveData<Boolean> mutableClose;
    private final LiveData<Boolean> close;
    public final LiveData<Boolean> getReload() {
        return this.reload;
    }

    private final SingleLiveEvent<Boolean> mutableReload;
    private final LiveData<Boolean> reload;

    public final void requestFinish() {
        this.mutableFinish.postValue(true);
    }

    public final void requestClose() {
        this.mutableClose.postValue(true);
    }

    public final void requestReload() {
        this.mutableReload.postValue(true);
    }

    public final void openUrl(String url) {
        this.mutableUrl.postValue(new SingleUseValue(url));
    }

    public final void saveCookies(String loginId) {
        cookieInfo.setLoginId(loginId);
    }

    public final void openLink(String url, String title) {
        this.mutableLink.postValue(new SingleUseValue(new TitleUrlData(url, title)));
    }

    /**
     * The store takes the arguments in the order name, expireDate, value, not in this method's
     * order. The controller expects expireDate as yyyy-MM-dd, and any other text becomes a session
     * cookie.
     */
    public final void storeCookie(String name, String value, String expireDate) {
        cookieInfo.saveDialog(name, expireDate, value);
    }
}
