/*
 * Lets the user pick a country before going to login. Tapping the list row opens an external
 * picker for a result. The returned country fills the label, and its dialling code is saved to
 * shared preferences and decides which service host the SDK uses. The continue button checks that
 * a country was picked before it opens LoginActivity.
 */
package com.rensatec.smartvision.overseas.location.views;

import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.countrypickerlibrary.Country;
import com.syrano.countrypickerlibrary.PickActivity;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityCountryPickerBinding;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;

import me.jessyan.autosize.internal.CustomAdapt;

public class CountryPickerActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    private static final String TAG = "CountryPickerActivity";

    private ActivityCountryPickerBinding binding;
    // 国际地区代码
    private int currentCountryCode = 86;
    /**
     * The binding must be set here, because initEvents reads its views afterwards.
     */
    @Override
    protected void initViews() {
        binding = ActivityCountryPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStatusBar() {
        setLightStatusBar(true);
    }

    @Override
    protected void initEvents() {
        // Debouncing ignores quick repeat taps, so the picker or login screen is not opened twice.
        ClickUtils.applySingleDebouncing(binding.llOpenCountryList,this);
        ClickUtils.applySingleDebouncing(binding.btnCountry,this);
    }

    @Override
    protected IBasePresenter setPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.ll_open_country_list){
            Intent intent = new Intent(getApplicationContext(), PickActivity.class);
            // Request code 111 must match the check in onActivityResult, or the picked country is
            // lost.
            startActivityForResult(intent,111);
        }else if (v.getId() == R.id.btn_country){
            // The label is empty until a pick has come back, so this blocks login without a
            // region.
            if (binding.tvCountry.getText().toString().isEmpty()){
                showToast(getString(R.string.please_select_your_region));
                return;
            }
            startActivity(new Intent(this,LoginActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Country desiredCountry = Country.fromJson(data.getStringExtra("country"));
            if(desiredCountry!=null) {
                binding.tvCountry.setText(desiredCountry.name);
                currentCountryCode = desiredCountry.code;
                // The code is saved even when it stays 86, so later reads find the last choice.
                SPStaticUtils.put("COUNTRY_REGION_CODE",currentCountryCode);
                // Code 86 selects the first host and any other code selects the second, which
                // switches the SDK's backend right away.
                if (currentCountryCode==86){
                    ZtAppSdk.getInstance().changeHost("https://cn-service.example");
                }else {
                    ZtAppSdk.getInstance().changeHost("https://global-service.example");
                }
            }
        }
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
