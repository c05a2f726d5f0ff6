/*
 * The start screen. It first registers observers for the two LiveData results on its view model
 * and only then asks the view model to fetch init info. A success opens MainActivity on
 * ApiConfig's API URL and closes the launcher. An error goes to ActivityUtils.handleError, and the
 * launcher stays open.
 */
package kr.co.dallelia.dabanghouseowner.view.launcher;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import kr.co.talravex.dabanghouseowner.api.config.ApiConfig;
import kr.co.talravex.dabanghouseowner.api.model.ResError;
import kr.co.talravex.dabanghouseowner.api.model.response.InitResponse;
import kr.co.dallelia.dabanghouseowner.R;
import kr.co.dallelia.dabanghouseowner.ui.base.BaseActivity;
import kr.co.dallelia.dabanghouseowner.util.ui.ActivityUtils;
import kr.co.dallelia.dabanghouseowner.view.main.MainActivity;

/**
 * The app's start: once the hub's init succeeds it opens the main screen on the mobile web site;
 * an init error shows as ActivityUtils.handleError shows it.
 */
public final class LauncherActivity extends BaseActivity {
    /**
     * Resolved lazily through Koin's getViewModel, so the view model is tied to this activity and
     * is first created by the first getViewModel call in onCreate.
     */
    private final Lazy viewModel = LazyKt.lazy(new Function0<LauncherViewModel>() {
        @Override
        public LauncherViewModel invoke() {
            return (LauncherViewModel) LifecycleOwnerExtKt.getViewModel(LauncherActivity.this, Reflection.getOrCreateKotlinClass(LauncherViewModel.class), null, null);
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observers are attached before requestInitInfo, so a result delivered on the first
        // main-thread pass still finds them. LiveData also replays the latest value to a newly
        // added observer.
        getViewModel().getInitInfo().observe(this, new Observer<InitResponse>() {
            @Override
            public void onChanged(InitResponse response) {
                Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                // The response's fields are not read; success alone triggers the move. The extra
                // key must match the one MainActivity reads, the same key AppTestBase.startMain
                // passes.
                intent.putExtra("EXTRA_LOAD_URL", ApiConfig.instance.getApiUrl());
                startActivity(intent);
                // finish removes the launcher, so going back from the main screen does not return
                // here. AppStartTest waits on isFinishing as its sign that init succeeded.
                finish();
            }
        });
        getViewModel().getInitError().observe(this, new Observer<ResError>() {
            @Override
            public void onChanged(ResError error) {
                // The launcher is not finished on error, so what happens next depends on
                // handleError.
                ActivityUtils.handleError(LauncherActivity.this, error);
            }
        });
        // This runs on every onCreate, so a recreated activity sends the init request again even
        // though the view model survives.
        getViewModel().requestInitInfo();
    }

    private LauncherViewModel getViewModel() {
        return (LauncherViewModel) viewModel.getValue();
    }
}
