/*
 * Sets up the cookies a WebView page receives and registers or removes the device's push token.
 * clearCookiesAndLoad wipes every cookie and, only once that removal reports back, writes the
 * stored dialog cookies, the auth token, and the platform and version cookies, then posts true to
 * cookiesApplied. The writes must come after the removal, or the wipe could erase them. The
 * push-token calls read the token from AppPreferences, which is looked up from the Koin root scope
 * on first use, and send it through fcmRepo with the IO/main schedulers.
 */
package kr.co.dallelia.dabanghouseowner.view.webview.viewmodel;

import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.rxkotlin.SubscribersKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kr.co.talravex.dabanghouseowner.api.model.BaseResponse;
import kr.co.talravex.dabanghouseowner.api.model.request.TokenBody;
import kr.co.dallelia.dabanghouseowner.ui.base.DisposableViewModel;
import kr.co.dallelia.dabanghouseowner.storage.AppPreferences;
import kr.co.dallelia.dabanghouseowner.storage.WebDlgInfo;
import kr.co.dallelia.dabanghouseowner.keys.PrefKeys;
import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.token.TokenRepository;
import kr.co.dallelia.dabanghouseowner.util.reactive.RxUtils;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.scope.Scope;

public final class WebCookieController extends DisposableViewModel implements KoinComponent {
    private final UserInfoStore userInfo;
    private final WebDialogStore cookieInfo;
    private final TokenRepository fcmRepo;
    /**
     * Holds the AppPreferences lookup until getAppPref first asks for it, so the constructor does
     * no Koin resolution of that type.
     */
    private final Lazy appPrefLazy;

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public WebCookieController(UserInfoStore userInfo, WebDialogStore cookieInfo, TokenRepository fcmRepo) {
        final Scope scope;

        this.userInfo = userInfo;
        this.cookieInfo = cookieInfo;
        this.fcmRepo = fcmRepo;

        // The root scope is captured here so the lazy block resolves AppPreferences from it when
        // first read.
        scope = getKoin().getRootScope();
        this.appPrefLazy = LazyKt.lazy(new Function0<AppPreferences>() {
            @Override
            public final AppPreferences invoke() {
                return scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
            }
        });
        // Both fields are the same object: callers get the read-only LiveData type, while only
        // this class posts through the mutable one.
        this.mutableCookiesApplied = new MutableLiveData();
        this.cookiesApplied = this.mutableCookiesApplied;
    }

    /**
     * Cookie removal is asynchronous, so applyCookies runs in the callback. The removed flag is
     * ignored, so the cookies are written even when there was nothing to remove.
     */
    public final void clearCookiesAndLoad(String url) {
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public final void onReceiveValue(Boolean removed) {
                applyCookies(url);
            }
        });
    }

    /**
     * Writes the saved login id as "key=value; ". A later clearCookiesAndLoad removes it again and
     * does not write it back.
     */
    public final void setAppCookie(String url) {
        String key = PrefKeys.getSaveIdKey();
        String value = cookieInfo.getLoginId();
        CookieManager.getInstance().setCookie(url, key + '=' + value + "; ");
    }

    /**
     * A null token counts as empty. With a blank token nothing happens at all: no server call, no
     * logout and no cookie removal.
     */
    public final void disposeIfNeeded() {
        AppPreferences appPref = getAppPref();
        String token = appPref.getFcmToken();
        if (token == null) {
            token = "";
        }

        if (!StringsKt.isBlank(token)) {
            // The delete request is fire-and-forget with default subscribe handlers. The flag
            // reset, logout and cookie wipe below run at once and do not wait for the server's
            // answer.
            Observable<Unit> deleteCall = RxUtils.applyIoMainSchedulers(fcmRepo.deleteToken(new TokenBody(token)));
            RxUtils.customSubscribe$default(deleteCall, null, null, null, 7, null);

            appPref.setSendToken(false);
            userInfo.logout();

            CookieManager.getInstance().removeAllCookies(null);
        }
    }

    public final LiveData<Boolean> getCookiesApplied() {
        return this.cookiesApplied;
    }

    /**
     * The writes run in a fixed order and then signal completion. postValue is used because this
     * runs in the cookie-removal callback rather than on a known thread.
     */
    private final void applyCookies(String url) {
        setStoredCookies(url);
        setAuthCookie(url);
        setPlatformCookies(url);

        mutableCookiesApplied.postValue(true);
    }

    private final void setStoredCookies(String url) {
        List<WebDlgInfo> cookies = cookieInfo.getDialogInfos();

        for (WebDlgInfo it : cookies) {
            // Entries with an empty name are skipped, so no cookie with an empty key is written.
            if (it.getName().length() > 0) {
                String key = it.getName();
                String value = it.getId();
                String expiresKey = PrefKeys.getExpiresKey();
                // A date that does not match yyyy-MM-dd gives no expiry: a session cookie.
                String expires = toGmtDate(it.getExpireDate());
                CookieManager.getInstance().setCookie(url,
                        key + '=' + value + "; " + expiresKey + '=' + expires);
            }
        }
    }

    private final void setAuthCookie(String url) {
        // The token is only written when it is not blank. The cookie ends in a bare ';', unlike
        // the other cookies, which end in "; ".
        String token = userInfo.getData().getToken();

        if (!StringsKt.isBlank(token)) {
            String key = PrefKeys.getJwtTokenKey();
            String value = userInfo.getData().getToken();
            CookieManager.getInstance().setCookie(url, key + '=' + value + ';');
        }
    }

    private final void setPlatformCookies(String url) {
        String platformKey = PrefKeys.getPlatformKey();
        // The platform value is always the fixed text "android". The version is the integer code
        // from cookieInfo.
        CookieManager.getInstance().setCookie(url, platformKey + '=' + "android; ");

        String versionKey = PrefKeys.getVersionKey();
        int versionCode = cookieInfo.getVersionCode();
        CookieManager.getInstance().setCookie(url, versionKey + '=' + versionCode + "; ");
    }

    private final MutableLiveData<Boolean> mutableCookiesApplied;
    private final LiveData<Boolean> cookiesApplied;

    /**
     * Sends the stored token to the server and only logs the outcome: failures log the error
     * message under "pushToken", and success logs the token itself. The response body is not used,
     * and the subscription is not kept.
     */
    public final void registerPushToken() {
        AppPreferences appPref = getAppPref();
        String token = appPref.getFcmToken();
        if (token == null) {
            token = "";
        }

        if (!StringsKt.isBlank(token)) {
            final String pushToken = token;
            Single<BaseResponse> single = RxUtils.applyIoMainSchedulers(fcmRepo.sendToken(new TokenBody(pushToken)));
            SubscribersKt.subscribeBy(single, new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable it) {
                    Log.e("pushToken", String.valueOf(it.getMessage()));
                    return Unit.INSTANCE;
                }
            }, new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse it) {
                    Log.i("pushToken", pushToken);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * The date is parsed as midnight in the device's default time zone and then formatted in GMT.
     * On a device at UTC+9, midnight local becomes 15:00:00 GMT on the previous day. Text that
     * cannot be parsed gives "", which is where the session-cookie case comes from.
     */
    private final String toGmtDate(String dateString) {
        try {
            SimpleDateFormat webFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date webFormatDate = webFormat.parse(dateString);

            SimpleDateFormat gmtFormat = new SimpleDateFormat("EEE, MMM d, yyyy HH:mm:ss z", Locale.ENGLISH);
            gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Log.d("AAAA", "date String = " + gmtFormat.format(webFormatDate));

            return gmtFormat.format(webFormatDate);
        } catch (ParseException e) {
            return "";
        }
    }

    private final AppPreferences getAppPref() {
        return (AppPreferences) this.appPrefLazy.getValue();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
