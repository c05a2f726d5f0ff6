/*
 * Runs the main WebView screen: it sets up the WebView, sends events from the WebAppInterface's
 * event model to dialogs, new WebViewActivity screens, cookie reloads or exit, and handles tel:
 * links, file uploads and the back key. Page loads go through the WebCookieController: loadUrl
 * records currentUrl and calls clearCookiesAndLoad, and the WebView only loads currentUrl when
 * cookiesApplied emits. onCreate configures the WebView and registers every observer before the
 * first loadUrl. The WebView file chooser's callback is held in filePathCallback across the
 * permission request, the picker launch and the activity result.
 */
package kr.co.dallelia.dabanghouseowner.view.main;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kr.co.dallelia.dabanghouseowner.R;
import kr.co.dallelia.dabanghouseowner.ViewIds;
import kr.co.dallelia.dabanghouseowner.bridge.WebAppInterface;
import kr.co.dallelia.dabanghouseowner.dialog.DialogPermissionInfo;
import kr.co.dallelia.dabanghouseowner.storage.AppPreferences;
import kr.co.dallelia.dabanghouseowner.ui.base.BaseActivity;
import kr.co.dallelia.dabanghouseowner.ui.model.TitleUrlData;
import kr.co.dallelia.dabanghouseowner.util.AppUtils;
import kr.co.dallelia.dabanghouseowner.util.ui.ActivityUtils;
import kr.co.dallelia.dabanghouseowner.util.ui.WebViewUtils;
import kr.co.dallelia.dabanghouseowner.util.reactive.LiveDataUtils;
import kr.co.dallelia.dabanghouseowner.util.permission.PermissionHelper;
import kr.co.dallelia.dabanghouseowner.view.webview.WebViewActivity;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebCookieController;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.dialog.DlgBtnData;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.dialog.DlgData;

/**
 * 웹뷰 메인 화면
 * 1) 웹화면에서 전달된 Event 수신 처리
 * 2) 화면 전환
 */

public final class MainActivity extends BaseActivity {

  public static final class Companion {
    private Companion() {
    }

    public Companion(final DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Pending WebView upload callback, set in onShowFileChooser and answered in the
   * permission-denied path or the activity result; it is null when no upload is waiting.
   */
  private ValueCallback<Uri[]> filePathCallback;
  /**
   * Both dependencies are resolved through Koin only on first getValue, which first happens in
   * onCreate, and the same instance is reused after that.
   */
  private final Lazy           scriptInterface = LazyKt.lazy(new ScriptInterfaceInjector(this, null, null));
  private final Lazy           viewModel = LazyKt.lazy(new ViewModelInjector(this, null, null));
  /**
   * Read lazily from the launching intent; it is used only when no LAST_URL was saved, so a
   * recreated activity resumes its last page instead.
   */
  private final Lazy           initUrl = LazyKt.lazy(new InitUrlProvider());
  /**
   * Target of the next WebView load; loadUrl sets it and the cookiesApplied observer reads it.
   */
  private       String        currentUrl;
  /**
   * Last URL recorded in the WebView history, saved under LAST_URL so the page can be restored
   * after recreation.
   */
  private       String        lastUrl;
  /**
   * Maps view ids to found views, so findViewById runs once per id.
   */
  private HashMap viewCache;

  final class InitUrlProvider
      extends Lambda<String> implements Function0< String > {

    @Override
    public final String invoke() {
      // Returns null when the intent or the EXTRA_LOAD_URL extra is missing; loadUrl then finishes
      // the activity.
      String loadUrl = null;
      Intent intent = MainActivity.this.getIntent();

      if (intent != null) {
        loadUrl = intent.getStringExtra("EXTRA_LOAD_URL");
      }
      return loadUrl;
    }

    InitUrlProvider() {
      super(0);
    }
  }

  /**
   * Subscribes to every event stream of the script interface for this activity's lifecycle, so the
   * observers stop when the activity is destroyed.
   */
  private final void bindViewModel() {
    final WebAppInterface webAppInterface = getScriptInterface();

    // dlg events show an alert, url events open WebViewActivity with no title, and link events
    // open it with the given title.
    webAppInterface.getEventModel().getDlg().observe (this, LiveDataUtils.createObserver (new AlertDialogHandler()));
    webAppInterface.getEventModel().getUrl().observe (this, LiveDataUtils.createObserver(new LoadUrlHandler()));
    webAppInterface.getEventModel().getLink().observe (this, LiveDataUtils.createObserver(new LoadEventHandler()));

    // The emitted Boolean is ignored; any reload event shows the version check dialog.
    webAppInterface.getEventModel().getReload().observe(this, new Observer< Boolean >() {
      @Override
      public final void onChanged(final Boolean checked) {
        ActivityUtils.showVersionCheckDialog(MainActivity.this);
      }
    });

    webAppInterface.getEventModel().getClose().observe(this, new Observer< Boolean >() {
      @Override
      public final void onChanged(final Boolean reset) {
        // Reloads whatever page the WebView currently shows through clearCookiesAndLoad, without
        // changing currentUrl; registerPushToken runs even if there is no WebView or URL.
        final WebView webView = (WebView) findCachedView(ViewIds.webView);
        if (webView != null) {
          String homeUrl = webView.getUrl();

          if (homeUrl != null) {
            getViewModel().clearCookiesAndLoad(homeUrl);
          }
        }

        getViewModel().registerPushToken();
      }
    });

    webAppInterface.getEventModel().getFinish().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(final Boolean mustExit) {
        getViewModel().disposeIfNeeded();
      }
    });
  }

  /**
   * The single point where the WebView actually loads a page: each cookiesApplied emission,
   * whatever its value, loads the current value of currentUrl.
   */
  private final void observeLoadUrl() {
    getViewModel().getCookiesApplied().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean cookiesApplied) {
        final WebView webView = (WebView) findCachedView(ViewIds.webView);

        if (webView != null) {
          webView.loadUrl(currentUrl);
        }
      }
    });
  }

  /**
   * Adapts a Kotlin-style one-argument function to the LiveDataUtils observer; invoke casts the
   * raw value to DlgData and returns Unit.
   */
  final class AlertDialogHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(final Object it) {
      onEvent((DlgData) it);
      return Unit.INSTANCE;
    }

    public final void onEvent(@NotNull final DlgData data) {
      Intrinsics.checkParameterIsNotNull(data, "it");
      MainActivity.showAlertFor(MainActivity.this, data);
    }

    AlertDialogHandler() {
      super(1);
    }
  }

  final class LoadUrlHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(final Object it) {
      onEvent((String) it);
      return Unit.INSTANCE;
    }

    public final void onEvent(@NotNull final String url) {
      Intrinsics.checkParameterIsNotNull(url, "it");
      MainActivity.startWebViewFor(MainActivity.this, url);
    }

    LoadUrlHandler() {
      super(1);
    }
  }

  final class LoadEventHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(final Object it) {
      onEvent((TitleUrlData) it);
      return Unit.INSTANCE;
    }

    /**
     * Unlike LoadUrlHandler, this forwards the page-supplied title to WebViewActivity.
     */
    public final void onEvent(@NotNull final TitleUrlData titleUrlData) {
      Intrinsics.checkParameterIsNotNull(titleUrlData, "it");
      MainActivity.startWebViewFor(MainActivity.this, titleUrlData.getUrl(), titleUrlData.getTitle());
    }

    LoadEventHandler() {
      super(1);
    }
  }

  private final void setupWebViews() {
    final WebView mainWebView = (WebView) findCachedView(ViewIds.webView);

    if (mainWebView != null) {
      mainWebView.setWebChromeClient(new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(@NotNull final String origin, @NotNull final GeolocationPermissions.Callback callback) {
          Intrinsics.checkParameterIsNotNull(origin, "origin");
          Intrinsics.checkParameterIsNotNull(callback, "callback");
          callback.invoke(origin, true, false);
        }

        @Override
        public void onProgressChanged(@NotNull final WebView view, final int newProgress) {
          Intrinsics.checkParameterIsNotNull(view, "view");
        }

        // Returning true commits the activity to answering filePathCallback later, either with
        // URIs or with null.
        @Override
        public boolean onShowFileChooser(final WebView webView, final ValueCallback< Uri[] > filePathCallback, final FileChooserParams fileChooserParams) {
          // Stored before the permission request because the grant and deny actions run later and
          // read it from the activity.
          MainActivity.this.filePathCallback = filePathCallback;

          final class PickerLaunchAction extends Lambda implements Function0 {

            @Override
            public Object invoke() {
              launchPicker();
              return Unit.INSTANCE;
            }

            public final void launchPicker() {
              MainActivity.launchImagePickerFor(MainActivity.this);
            }

            PickerLaunchAction() {
              super(0);
            }
          }

          final class StoragePermissionDenied extends Lambda implements Function0 {

            @Override
            public Object invoke() {
              denyStorageAccess();
              return Unit.INSTANCE;
            }

            public final void denyStorageAccess() {
              // Cancels the upload by sending null and clearing the field, so the page's pending
              // file input is answered and a later chooser call can be handled.
              showSettingsDialog(R.string.denied_permission_storage);
              if (MainActivity.getFilePathCallback(MainActivity.this) != null) {
                ValueCallback localFilePathCallback = MainActivity.getFilePathCallback(MainActivity.this);

                if (localFilePathCallback != null) {
                  localFilePathCallback.onReceiveValue(null);
                }

                MainActivity.this.filePathCallback = null;
              }
            }

            StoragePermissionDenied() {
              super(0);
            }
          }

          // The first action runs once the permissions are granted and opens the picker; the
          // second runs on denial.
          PermissionHelper.requestCameraPermissions(MainActivity.this, new PickerLaunchAction(), new StoragePermissionDenied());
          return true;
        }
      });
    }

    final WebView webView = (WebView) findCachedView(ViewIds.webView);

    if (webView != null) {
      webView.setWebViewClient(new WebViewClient() {
        @Override
        @TargetApi(24)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
          Intrinsics.checkParameterIsNotNull(request, "request");
          final Uri url = request.getUrl();
          String urlString;
          if (url == null || (urlString = url.toString()) == null) {
            urlString = "";
          }
          return handleTelUrl(urlString);
        }

        @Override
        public void doUpdateVisitedHistory(final WebView view, final String url, boolean isReload) {
          super.doUpdateVisitedHistory(view, url, isReload);
          if (url != null) {
            handleSignInUrl(url);
            MainActivity.this.lastUrl = url;
          }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
          return handleTelUrl(url == null ? "" : url);
        }
      });
    }
  }

  /**
   * Always asks before closing and never steps back through the WebView's history.
   */
  @Override
  public void onBackPressed() {
    showExitDialog();
  }

  private final void showExitDialog() {
    final AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(this);
    alertDlgBuilder.setMessage (R.string.app_finish_dlg_message);
    alertDlgBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface dialog, int which) {
        // Only the positive button finishes the activity; the negative button uses the no-op
        // listener, so the dialog just closes.
        finish();
      }
    });

    alertDlgBuilder.setNegativeButton(R.string.cancel, CancelClickListener.instance);
    alertDlgBuilder.show();
  }

  /**
   * 권한 안내 dialog를 아직 표시하지 않았다면 표시
   */
  private final void showPermissionInfoIfNeeded() {
    final AppPreferences preferences = new AppPreferences(this);

    // The flag is read from AppPreferences, so the dialog fragment is added only until it has been
    // recorded as shown.
    if (!preferences.isPermissionDlgShown()) {
      ActivityUtils.addFragment(this, new DialogPermissionInfo(), DialogPermissionInfo.companion.getTag());
    }
  }

  private final void launchImagePicker() {
    // The capture target is a cache file exposed through the FileProvider authority package name
    // plus .fileprovider, so the camera app can write to it.
    final File file = AppUtils.getImageCacheFile(this);
    final Application application = getApplication();
    final Uri fileUri = FileProvider.getUriForFile(this, application.getPackageName() + ".fileprovider", file);
    final Intent imageIntent;

    // With a camera, a gallery PICK chooser is opened with image capture as an extra initial
    // choice that writes into fileUri; without one, only the gallery PICK is launched.
    if (getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
      imageIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      imageIntent.putExtra("output", fileUri);

      final Intent intent = new Intent("android.intent.action.PICK");
      intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
      intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      final Intent chooserIntent = Intent.createChooser(intent, "");
      chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", new Parcelable[]{imageIntent});

      Intrinsics.checkExpressionValueIsNotNull(chooserIntent, "chooserIntent");
      Intrinsics.checkExpressionValueIsNotNull(fileUri, "fileUri");
      launchFileChooser(chooserIntent, fileUri);
    } else {
      imageIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      Intrinsics.checkExpressionValueIsNotNull(fileUri, "fileUri");
      launchFileChooser(imageIntent, fileUri);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The WebView is configured with the script interface and clients before the observers are
    // bound and the first load is requested.
    final WebView webView = (WebView) this.findCachedView(ViewIds.webView);
    if (webView != null) {
      WebViewUtils.setupWebView(webView, this.getScriptInterface());
      this.setupWebViews();
    }

    initViews();
    bindViewModel();
    showPermissionInfoIfNeeded();
    // Registered before loadUrl below, so the cookiesApplied result of the first load reaches an
    // observer.
    observeLoadUrl();
    // A saved LAST_URL wins over the intent's EXTRA_LOAD_URL; when both are null, loadUrl finishes
    // the activity.
    this.lastUrl = savedInstanceState != null ? savedInstanceState.getString("LAST_URL") : null;
    loadUrl(this.lastUrl != null ? this.lastUrl : this.getInitUrl());
  }

  @Override
  protected void onSaveInstanceState(@NotNull Bundle outState) {
    Intrinsics.checkParameterIsNotNull(outState, "outState");
    outState.putString("LAST_URL", this.lastUrl);
    super.onSaveInstanceState(outState);
  }

  private final void initViews() {
  }

  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // A null lookup result is stored too, but get returns null for it, so findViewById runs again
    // on the next call.
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  static {
    new MainActivity.Companion(null);
  }

  public static void launchImagePickerFor(final MainActivity activity) {
    activity.launchImagePicker();
  }

  private final void dialPhone(final String url) {
    final Intent callIntent = new Intent("android.intent.action.DIAL");
    Object[] formatArgs = new Object[]{url};
    // The tel: prefix removed in handleTelUrl is put back, for example 1234 becomes tel:1234, and
    // ACTION_DIAL opens the dialer with that number instead of placing the call.
    String telUri = String.format("tel:%s", Arrays.copyOf(formatArgs, formatArgs.length));
    Intrinsics.checkExpressionValueIsNotNull(telUri, "java.lang.String.format(format, *args)");
    Uri callPhoneUri = Uri.parse(telUri);
    callIntent.setData(callPhoneUri);
    this.startActivity(callIntent);
  }

  /**
   * Returns true when the activity takes over the navigation and false when the WebView should
   * load the URL itself. A tel: link asks for call permission and dials; any other non-blank URL
   * is sent through loadUrl so cookies are applied first; an empty or blank URL falls back to the
   * WebView.
   */
  private final boolean handleTelUrl(final String urlString) {
    boolean overridden = true;

    // The match is case-sensitive, so TEL:123 is not treated as a phone link and is loaded as a
    // page.
    if (StringsKt.startsWith(urlString, "tel:", false)) {
      final class DialTelAction extends Lambda implements Function0 {

        @Override
        final public Object invoke() {
          dialTel();
          return Unit.INSTANCE;
        }

        public final void dialTel() {
          // replace removes every tel: in the string, not just the prefix: tel:1234 becomes 1234.
          dialPhone(StringsKt.replace(urlString, "tel:", "", false));
        }

        DialTelAction() {
          super(0);
        }
      }

      final class TelPermissionDenied extends Lambda implements Function0 {

        @Override
        final public Object invoke() {
          denyTelPermission();
          return Unit.INSTANCE;
        }

        public final void denyTelPermission() {
          showSettingsDialog(R.string.denied_permission_tel);
        }

        TelPermissionDenied() {
          super(0);
        }
      }

      PermissionHelper.requestCallPermission(MainActivity.this, new DialTelAction(), new TelPermissionDenied());
    } else if (!StringsKt.isBlank(urlString)) {
      loadUrl(urlString);
    } else {
      overridden = false;
    }

    return overridden;
  }

  private final void handleSignInUrl(final String urlString) {
    // Case-sensitive substring match anywhere in the URL, query string included.
    if (StringsKt.contains(urlString, "signin", false)) {
      getViewModel().setAppCookie(urlString);
    }
  }

  private final void startWebView(final String url, final String title) {
    final Intent intent = new Intent(this, WebViewActivity.class);
    // Uses the same EXTRA_LOAD_URL key that InitUrlProvider reads; the title may be null.
    intent.putExtra("EXTRA_LOAD_URL", url);
    intent.putExtra("EXTRA_TITLE", title);
    this.startActivity(intent);
  }

  private final void launchFileChooser(final Intent intent, final Uri fileUri) {
    // Receives the result of request code 1000 through ActivityUtils; other request codes are
    // ignored.
    final class FileChooserResultHandler extends Lambda implements Function3 {

      @Override
      final public Object invoke(Object requestId, Object resultCode, Object resultData) {
        handleFileChooserResult(((Number) requestId).intValue(), ((Number) resultCode).intValue(), (Intent) resultData);
        return Unit.INSTANCE;
      }

      public final void handleFileChooserResult(final int requestId, final int resultCode, final Intent data) {
        if (requestId == 1000) {
          // A cancelled or failed pick sends null so the page's file input is released, then
          // clears the pending callback.
          if (resultCode != RESULT_OK) {
            if (MainActivity.getFilePathCallback(MainActivity.this) != null) {
              ValueCallback localFilePathCallback = MainActivity.getFilePathCallback(MainActivity.this);
              if (localFilePathCallback != null) {
                localFilePathCallback.onReceiveValue(null);
              }

              MainActivity.this.filePathCallback = null;
            }
          } else {
            try {
              final Uri[] resultUris;

              // Gallery picks return their URI in data; a camera capture with an output URI may
              // return no data, so an intent carrying fileUri is built and parsed instead.
              if (data != null) {
                resultUris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
              } else {
                final Intent fileIntent = new Intent();
                fileIntent.setData(fileUri);
                resultUris = WebChromeClient.FileChooserParams.parseResult(resultCode, fileIntent);
              }

              // A null parse result answers the page with null, but filePathCallback stays set
              // here and in the success branch.
              if (resultUris == null) {
                if (MainActivity.getFilePathCallback(MainActivity.this) != null) {
                  ValueCallback localFilePathCallback = MainActivity.getFilePathCallback(MainActivity.this);
                  if (localFilePathCallback != null) {
                    localFilePathCallback.onReceiveValue(null);
                    return;
                  }

                  return;
                }
              } else {
                if (MainActivity.getFilePathCallback(MainActivity.this) != null) {
                  ValueCallback localFilePathCallback = MainActivity.getFilePathCallback(MainActivity.this);
                  if (localFilePathCallback != null) {
                    localFilePathCallback.onReceiveValue(resultUris);
                  }
                }
              }
            } catch (Exception e) {
              // Any exception while parsing or delivering the result only shows a long toast; the
              // pending callback is not answered on this path.
              Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.photo_result_error_message), Toast.LENGTH_LONG).show();
            }
          }
        }

      }

      FileChooserResultHandler() {
        super(3);
      }
    }

    // Request code 1000 must match the check in handleFileChooserResult.
    ActivityUtils.startActivityForResult(this, 1000, intent, new FileChooserResultHandler());
  }

  /**
   * A null URL means there is nothing to show, so the screen closes instead of loading.
   */
  private final void loadUrl(final String url) {
    if (url != null) {
      this.currentUrl = url;
      // The WebView is not loaded here; the cookiesApplied observer loads currentUrl.
      getViewModel().clearCookiesAndLoad(url);
    } else {
      this.finish();
    }
  }

  public static void startWebViewFor(final MainActivity activity, final String url, final String title) {
    activity.startWebView(url, title);
  }

  public static void startWebViewFor(final MainActivity activity, final String url) {
    activity.startWebView(url, null);
  }

  private final void showAlert(final DlgData dlgData) {
    // Buttons are added only for the DlgBtnData objects that are present, and a button with no
    // action simply closes the dialog.
    final AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
    alertDlgBuilder.setTitle(dlgData.getTitle());
    alertDlgBuilder.setMessage(dlgData.getMessage());
    // When the data is not cancelable, back presses and outside taps do not dismiss the dialog, so
    // only its buttons can close it.
    alertDlgBuilder.setCancelable(dlgData.isCancelable());

    final DlgBtnData positiveBtn = dlgData.getPositiveBtn();
    if (positiveBtn != null) {
      alertDlgBuilder.setPositiveButton(positiveBtn.getBtnMessage(), new DialogInterface.OnClickListener() {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
          Function0<Unit> action = positiveBtn.getBtnAction();
          if (action != null) {
            action.invoke();
          }
        }
      });
    }

    final DlgBtnData negativeBtn = dlgData.getNegativeBtn();
    if (negativeBtn != null) {
      alertDlgBuilder.setNegativeButton(negativeBtn.getBtnMessage(), new DialogInterface.OnClickListener() {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
          Function0<Unit> action = negativeBtn.getBtnAction();
          if (action != null) {
            action.invoke();
          }
        }
      });
    }

    alertDlgBuilder.show();
  }

  /**
   * Static bridges let the nested handler classes reach the private members.
   */
  public static void showAlertFor(final MainActivity activity, final DlgData data) {
    activity.showAlert(data);
  }

  private final WebAppInterface getScriptInterface() {
    return (WebAppInterface) this.scriptInterface.getValue();
  }

  private final WebCookieController getViewModel() {
    return (WebCookieController) this.viewModel.getValue();
  }

  private final String getInitUrl() {
    return (String) this.initUrl.getValue();
  }

  public static final boolean handleTelUrlFor(MainActivity activity, String url) {
    return activity.handleTelUrl(url);
  }

  public static final ValueCallback getFilePathCallback(MainActivity activity) {
    return activity.filePathCallback;
  }

  public static final void setFilePathCallback(MainActivity activity, ValueCallback<Uri[]> callback) {
    activity.filePathCallback = callback;
  }
}
