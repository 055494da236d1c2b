/*
 * Model for feedback. It passes content, email, image paths and the callback unchanged to the user
 * manager of the ZtAppSdk singleton, so success or error comes back through that callback from the
 * SDK.
 */
package com.rensatec.smartvision.overseas.mine.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.mine.contracts.FeedbackContract;

import java.util.List;

public class FeedbackModel extends BaseModel implements FeedbackContract.IFeedbackModel {

    private static final String TAG = FeedbackModel.class.getSimpleName();

    @Override
    public void feedback(String content, String email, List<String> imagePaths, IResultCallback iResultCallback) {
        ZtAppSdk.getInstance().getUserManager().feedback(content, email, imagePaths, iResultCallback);
    }
}
