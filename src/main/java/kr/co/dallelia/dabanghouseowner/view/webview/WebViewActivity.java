/*
 * Hosts one web page whose URL and optional toolbar title come from intent extras. onCreate sets
 * up the toolbar, configures the WebView with the Koin-supplied script interface, and registers
 * observers; then it loads the URL, or finishes when there is none. Events that the page raises
 * through the script interface's event model show dialogs, open further instances of this
 * activity, show the version check, clear cookies, or dispose view model work. File uploads pass
 * from onShowFileChooser through the camera-permission request and openFileChooser to the result
 * callback. These steps share mFilePathCallback, the WebView callback that receives the chosen
 * URIs.
 */
package kr.co.dallelia.dabanghouseowner.view.webview;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kr.co.dallelia.dabanghouseowner.R;
import kr.co.dallelia.dabanghouseowner.ViewIds;
import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;
import kr.co.dallelia.dabanghouseowner.ui.base.BaseActivity;
import kr.co.dallelia.dabanghouseowner.ui.model.TitleUrlData;
import kr.co.dallelia.dabanghouseowner.util.AppUtils;
import kr.co.dallelia.dabanghouseowner.util.ui.ActivityUtils;
import kr.co.dallelia.dabanghouseowner.util.ui.WebViewUtils;
import kr.co.dallelia.dabanghouseowner.util.reactive.LiveDataUtils;
import kr.co.dallelia.dabanghouseowner.util.permission.PermissionHelper;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebCookieController;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.dialog.DlgBtnData;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.dialog.DlgData;

public final class WebViewActivity extends BaseActivity {
    /**
     * The same code launches the chooser and is checked again in the result callback, so results
     * for any other code are treated as a cancel.
     */
    private static final int FILEVIEWCHOOSER_ACTIVITY_REQUEST_CODE = 1000;
    public static final String EXTRA_LOAD_URL = "EXTRA_LOAD_URL";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    /**
     * Map from view id to view, created on first use by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Read from the intent once, on first access. It is null when the extra is absent, which makes
     * onCreate finish the activity.
     */
    private final Lazy initUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            Intent intent = getIntent();
            return intent != null ? intent.getStringExtra(EXTRA_LOAD_URL) : null;
        }
    });
    /**
     * Holds the callback the WebView passed to onShowFileChooser until a result is known. It is
     * given null on cancel or permission denial and then cleared.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private final Lazy scriptInterface = LazyKt.lazy(new ScriptInterfaceFactory(this, null, null));
    /**
     * Null when no title extra was sent; in that case the page's own title fills the toolbar
     * through onReceivedTitle.
     */
    private final Lazy title = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            Intent intent = getIntent();
            return intent != null ? intent.getStringExtra(EXTRA_TITLE) : null;
        }
    });
    /**
     * Resolved on first access through Koin's view model lookup, with this activity as the owner.
     */
    private final Lazy viewModel = LazyKt.lazy(new WebViewModelFactory(this, null, null));

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Each button is added only when its data is non-null. A DlgData with neither button shows
     * just a title and message, and it can then be dismissed only if it is cancelable.
     */
    private final void showDialog(DlgData dlgData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(dlgData.getTitle());
        builder.setMessage(dlgData.getMessage());
        builder.setCancelable(dlgData.isCancelable());
        DlgBtnData positiveBtn = dlgData.getPositiveBtn();
        if (positiveBtn != null) {
            builder.setPositiveButton(positiveBtn.getBtnMessage(), new DialogPositiveListener(positiveBtn));
        }
        DlgBtnData negativeBtn = dlgData.getNegativeBtn();
        if (negativeBtn != null) {
            builder.setNegativeButton(negativeBtn.getBtnMessage(), new DialogNegativeListener(negativeBtn));
        }
        builder.show();
    }

    /**
     * Opens another instance of this activity on top of the current one. A null title lets the
     * loaded page supply the toolbar title.
     */
    private final void startWebViewActivity(String url, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        startActivity(intent);
    }

    /**
     * uri is the file the camera was told to write to. It serves as the fallback result when the
     * returned intent carries no data.
     */
    private final void launchFileChooserIntent(Intent intent, final Uri uri) {
        ActivityUtils.startActivityForResult(this, FILEVIEWCHOOSER_ACTIVITY_REQUEST_CODE, intent, new Function3<Integer, Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer requestCode, Integer resultCode, Intent data) {
                // Any other request code, or a non-OK result such as a cancel, takes the else
                // branch: the page receives null and the callback is dropped.
                if (requestCode == FILEVIEWCHOOSER_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
                    Uri[] results;
                    if (data != null) {
                        // With a data intent, parseResult pulls the picked URI out of it.
                        results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    } else {
                        // No result data (camera capture): use the file URI handed to the camera
                        Intent fileIntent = new Intent();
                        fileIntent.setData(uri);
                        results = WebChromeClient.FileChooserParams.parseResult(resultCode, fileIntent);
                    }
                    // On success the URIs are delivered and the method returns without clearing
                    // mFilePathCallback; the next onShowFileChooser overwrites it.
                    if (results != null) {
                        ValueCallback<Uri[]> callback = mFilePathCallback;
                        if (callback != null) {
                            callback.onReceiveValue(results);
                            return Unit.INSTANCE;
                        }
                    }
                    // parseResult found nothing, so the page is told that no file was chosen.
                    ValueCallback<Uri[]> callback = mFilePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(null);
                    }
                } else {
                    ValueCallback<Uri[]> callback = mFilePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(null);
                    }
                    mFilePathCallback = null;
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Binds each event stream of the script interface's event model to an action. Every observer
     * is tied to this activity's lifecycle, so it fires only while the activity is started and is
     * removed on destroy.
     */
    private final void observeLiveData() {
        WebAppInterface scriptInterface = getScriptInterface();
        scriptInterface.getEventModel().getDlg().observe(this, LiveDataUtils.createObserver(new Function1<DlgData, Unit>() {
            @Override
            public Unit invoke(DlgData it) {
                showDialog(it);
                return Unit.INSTANCE;
            }
        }));
        // Plain URL events open a new page with no title, while link events also carry a title for
        // the toolbar.
        scriptInterface.getEventModel().getUrl().observe(this, LiveDataUtils.createObserver(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String it) {
                startWebViewActivity(it, null);
                return Unit.INSTANCE;
            }
        }));
        scriptInterface.getEventModel().getLink().observe(this, LiveDataUtils.createObserver(new Function1<TitleUrlData, Unit>() {
            @Override
            public Unit invoke(TitleUrlData it) {
                startWebViewActivity(it.getUrl(), it.getTitle());
                return Unit.INSTANCE;
            }
        }));
        scriptInterface.getEventModel().getReload().observe(this, new VersionCheckObserver<Boolean>(this));
        // On a close event, the URL currently shown is handed to clearCookiesAndLoad when the
        // WebView and URL exist. The push token is registered either way.
        scriptInterface.getEventModel().getClose().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                WebView webView = (WebView) findCachedView(ViewIds.webView);
                if (webView != null) {
                    String url = webView.getUrl();
                    if (url != null) {
                        getViewModel().clearCookiesAndLoad(url);
                    }
                }
                getViewModel().registerPushToken();
            }
        });
        // A finish event only calls disposeIfNeeded on the view model; the activity itself stays
        // open.
        scriptInterface.getEventModel().getFinish().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                getViewModel().disposeIfNeeded();
            }
        });
    }

    private final void observeLoadUrl() {
        // Every emission, whatever its value, loads the URL from the starting intent rather than
        // the page currently shown.
        getViewModel().getCookiesApplied().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                WebView webView = (WebView) findCachedView(ViewIds.webView);
                if (webView != null) {
                    webView.loadUrl(getInitUrl());
                }
            }
        });
    }

    /**
     * The image cache file is exposed through a FileProvider whose authority is the package name
     * plus ".fileprovider"; a provider with that authority must be declared in the manifest.
     * Devices with a camera get a gallery chooser with camera capture as an extra option, and
     * other devices get a plain gallery pick.
     */
    @SuppressLint({"UnsupportedChromeOsCameraSystemFeature"})
    private final void openFileChooser() {
        Uri fileUri;
        File imageCacheFile = AppUtils.getImageCacheFile(this);
        Application application = getApplication();
        fileUri = FileProvider.getUriForFile(this, application.getPackageName() + ".fileprovider", imageCacheFile);
        if (getPackageManager().hasSystemFeature("android.hardware.camera")) {
            Intent imageIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // With "output" set, the camera writes the full image to fileUri and usually returns
            // no data intent, which is why the result callback falls back to that URI.
            imageIntent.putExtra("output", fileUri);
            Intent pickIntent = new Intent("android.intent.action.PICK");
            pickIntent.setType("vnd.android.cursor.dir/image");
            pickIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent chooserIntent = Intent.createChooser(pickIntent, "");
            // The initial-intents extra lists the camera capture next to the pick targets in the
            // same chooser.
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", new Parcelable[]{imageIntent});
            launchFileChooserIntent(chooserIntent, fileUri);
            return;
        }
        Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        launchFileChooserIntent(pickIntent, fileUri);
    }

    /**
     * The toolbar is made visible with the extra title only when one was sent; otherwise it waits
     * for onReceivedTitle. It is always installed as the action bar with an up button, which
     * onOptionsItemSelected treats as back.
     */
    private final void setupToolbar() {
        String title = getTitleExtra();
        if (title != null) {
            Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(title);
        }
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * Installs the chrome client and the view client. A missing WebView skips both.
     */
    private final void setupWebView() {
        WebView webView = (WebView) findCachedView(ViewIds.webView);
        if (webView != null) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // Grants geolocation to every origin without prompting. The false argument
                    // means the grant is not retained, so this runs again on the next request.
                    callback.invoke(origin, true, false);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // An explicit title extra always wins over the page title.
                    if (getTitleExtra() == null) {
                        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
                        toolbar.setVisibility(View.VISIBLE);
                        toolbar.setTitle(title);
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                        WebChromeClient.FileChooserParams fileChooserParams) {
                    // The callback is stored before the permission request so that both the
                    // granted and the denied branch can reach it. Returning true tells the WebView
                    // the app will answer it.
                    mFilePathCallback = filePathCallback;
                    PermissionHelper.requestCameraPermissions(WebViewActivity.this, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            WebViewActivity.this.openFileChooser();
                            return Unit.INSTANCE;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // On denial the page is told that nothing was chosen, and the callback
                            // is dropped.
                            showToast(R.string.denied_permission_storage);
                            ValueCallback<Uri[]> callback = mFilePathCallback;
                            if (callback != null) {
                                callback.onReceiveValue(null);
                            }
                            mFilePathCallback = null;
                            return Unit.INSTANCE;
                        }
                    });
                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                }
            });
        }
        if (webView != null) {
            webView.setWebViewClient(new UrlLoadingClient());
        }
    }

    private final String getTitleExtra() {
        return (String) this.title.getValue();
    }

    private final String getInitUrl() {
        return (String) this.initUrl.getValue();
    }

    private final WebAppInterface getScriptInterface() {
        return (WebAppInterface) this.scriptInterface.getValue();
    }

    private final WebCookieController getViewModel() {
        return (WebCookieController) this.viewModel.getValue();
    }

    /**
     * The first lookup of each id calls findViewById and caches the result. A missing view is
     * stored as null, so it cannot be told apart from an absent entry and is searched for again on
     * every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The order matters. Observers are registered before the initial load so that events from
        // the page's first run are caught.
        super.onCreate(bundle);
        setupToolbar();
        WebView webView = (WebView) findCachedView(ViewIds.webView);
        if (webView != null) {
            // WebViewUtils configures the WebView with the script interface first; setupWebView
            // runs afterwards, so its clients are the ones set last.
            WebViewUtils.setupWebView(webView, getScriptInterface());
            setupWebView();
        }
        observeLoadUrl();
        observeLiveData();
        String initUrl = getInitUrl();
        if (initUrl != null) {
            if (webView != null) {
                webView.loadUrl(initUrl);
                return;
            }
        }
        // Reached when there is no initial URL or no WebView in the layout.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem != null) {
            // The home item is the up arrow enabled in setupToolbar, and it acts like back; the
            // event is still passed on to super.
            if (menuItem.getItemId() == android.R.id.home) {
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(getLocalClassName(), "WebViewClass resume");
    }
}
