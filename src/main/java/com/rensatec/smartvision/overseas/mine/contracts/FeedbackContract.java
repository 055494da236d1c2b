/*
 * Declares the feedback screen's MVP interfaces. The model sends content, an email and image paths
 * and reports through an IResultCallback. The presenter takes the same inputs without a callback.
 * The view is told when loading starts and then gets the outcome.
 */
package com.rensatec.smartvision.overseas.mine.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

import java.util.List;

public interface FeedbackContract {
    interface IFeedbackModel {
        void feedback(String content, String email, List<String> imagePaths, IResultCallback iResultCallback);
    }

    interface IFeedbackView extends IBaseView {
        void startLoading();

        /**
         * flag marks success. errorCode and error carry the failure details.
         */
        void feedbackResult(boolean flag, int errorCode, String error);
    }

    interface IFeedbackPresenter extends IBasePresenter {
        void feedback(String content, String email, List<String> imagePaths);
    }

}
