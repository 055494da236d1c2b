/*
 * Sets up the tabbed main screen and runs an update check. initViews inflates the layout, reuses
 * the two tab fragments the fragment manager kept or adds fresh ones, and shows the first tab.
 * initEvents then wires debounced taps on the two tab bars and asks the presenter for the latest
 * version of this package. The presenter answers through getLastedAppVersionResult, which compares
 * the server's version name with the fixed APP_VERSION and shows a reused UpdateAppDialog when the
 * server's version is newer. isBaseOnWidth and getSizeInDp tell AndroidAutoSize to scale this
 * screen to a 375 dp design width.
 */
package com.rensatec.smartvision.overseas.main.views;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.AppUpdateUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityMainBinding;
import com.rensatec.smartvision.overseas.main.contracts.MainContract;
import com.rensatec.smartvision.overseas.main.models.MainModel;
import com.rensatec.smartvision.overseas.main.presenters.MainPresenter;
import com.rensatec.smartvision.overseas.mine.views.MineFragment;
import com.rensatec.smartvision.overseas.util.dialog.UpdateAppDialog;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Main screen: two tabs in flFragmentContainer, the device list (FirstFragment) and the profile
 * (MineFragment), switched by the bottom bar. On start it asks for the newest app version and
 * offers the update when it is newer than this one.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.IMainView, View.OnClickListener, CustomAdapt {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * isNewerVersion compares the server's name against this value and parses each dotted part
     * with Integer.parseInt without stripping anything, so it must hold only digits and dots.
     */
    private static final String APP_VERSION = "1.7.0.2";

    /**
     * Set by FirstFragment: false while the device list loads, true once it has loaded. Adding a
     * device waits for it.
     */
    public static boolean isFinishLoadDeviceList;

    /**
     * Set in initViews and read by initEvents and selectTab, so initViews has to run before them.
     */
    private ActivityMainBinding binding;
    private FirstFragment firstFragment;
    private MineFragment mineFragment;
    private UpdateAppDialog updateAppDialog;

    @Override
    protected MainPresenter setPresenter() {
        return new MainPresenter(new MainModel());
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvFirst.setText(getString(R.string.tab_menu_equipment));
        binding.tvMine.setText(getString(R.string.tab_menu_me));
        // After a recreate the fragment manager already holds both tabs.
        Fragment first = getSupportFragmentManager().findFragmentByTag("first");
        Fragment mine = getSupportFragmentManager().findFragmentByTag("mine");
        // Both tags must be found with the right types to be reused; otherwise new instances of
        // both are created and added.
        if (first instanceof FirstFragment && mine instanceof MineFragment) {
            firstFragment = (FirstFragment) first;
            mineFragment = (MineFragment) mine;
        } else {
            firstFragment = new FirstFragment();
            mineFragment = new MineFragment();
            // commitNow adds both fragments synchronously, so they are already in the manager when
            // the show/hide transaction in selectTab is built.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, firstFragment, "first")
                    .add(R.id.fl_fragment_container, mineFragment, "mine")
                    .commitNow();
        }
        selectTab(true);
    }

    @Override
    protected void initEvents() {
        // applySingleDebouncing drops repeated taps that come within its debounce window, so a
        // quick double tap runs onClick once.
        ClickUtils.applySingleDebouncing(binding.llFirst, this);
        ClickUtils.applySingleDebouncing(binding.llMine, this);
        // The answer arrives later in getLastedAppVersionResult; getLastedAppVersionLoading is the
        // loading hook and does nothing here.
        mPresenter.getLastedAppVersion(getPackageName());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_first) {
            selectTab(true);
        } else if (v.getId() == R.id.ll_mine) {
            selectTab(false);
        }
    }

    private void selectTab(boolean first) {
        // Both fragments stay added to fl_fragment_container, and switching only shows one and
        // hides the other, so each keeps its views and state; the bottom-bar icons and text
        // colours are then set to match.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (first) {
            transaction.show(firstFragment).hide(mineFragment);
        } else {
            transaction.show(mineFragment).hide(firstFragment);
        }
        transaction.commit();
        binding.ivFirst.setImageResource(first ? R.mipmap.first_on : R.mipmap.first_off);
        binding.ivMine.setImageResource(first ? R.mipmap.mine_off : R.mipmap.mine_on);
        binding.tvFirst.setTextColor(getColor(first ? R.color.color_theme : R.color.colorTextGray));
        binding.tvMine.setTextColor(getColor(first ? R.color.colorTextGray : R.color.color_theme));
    }

    @Override
    public void getLastedAppVersionLoading() {
    }

    @Override
    public void getLastedAppVersionResult(boolean fromNetwork, GetCurrentVersionRes.AppVersion appVersion, int code, String message) {
        // Answers that are not from the network, or have no version, are only logged; a dialog
        // appears only for a version fetched from the network.
        if (!fromNetwork || appVersion == null) {
            ZtLog.getInstance().e(TAG, "getLastedAppVersion failed code=" + code + ", msg=" + message);
            return;
        }
        if (!isNewerVersion(appVersion.getName(), APP_VERSION)) {
            return;
        }
        // The dialog is created once and reused; its listener and data are set again on each
        // result.
        if (updateAppDialog == null) {
            updateAppDialog = new UpdateAppDialog(this);
        }
        updateAppDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                // Phones with a vendor app store update there.
                AppUpdateUtil.launchAppMarket(MainActivity.this);
            }

            @Override
            public void onRightButtonClick() {
                updateAppDialog.dismiss();
            }
        });
        updateAppDialog.setData(appVersion);
        // A forced update (isUpdate 1) has no close button and cannot be dismissed.
        updateAppDialog.setCancelable(appVersion.getIsUpdate() != 1);
        updateAppDialog.show();
    }

    /**
     * Compares dotted version names part by part as numbers ("V1.7.0.10" is newer than "1.7.0.2").
     */
    private static boolean isNewerVersion(String latest, String current) {
        if (latest == null) {
            return false;
        }
        String[] l = latest.replaceAll("[^0-9.]", "").split("\\.");
        String[] c = current.split("\\.");
        // Runs to the longer of the two arrays and treats absent parts as 0: a latest of 1.7 gives
        // 1=1, 7=7, 0=0, then 0 against 2, so it is not newer; equal names also end as false.
        for (int i = 0; i < Math.max(l.length, c.length); i++) {
            // A part left empty by the stripping, as when V.2 becomes .2, counts as 0.
            int lv = i < l.length && !l[i].isEmpty() ? Integer.parseInt(l[i]) : 0;
            int cv = i < c.length ? Integer.parseInt(c[i]) : 0;
            if (lv != cv) {
                return lv > cv;
            }
        }
        return false;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
