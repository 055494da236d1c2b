/*
 * Checks feedback input, sends it through the model and reports back to the view. Null or empty
 * content is rejected at once with a localized hint and code -1, and the model is never called.
 * Otherwise the view is told loading has started, and the model's success or error is passed on
 * only while the view is still available.
 */
package com.rensatec.smartvision.overseas.mine.presenters;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.mine.contracts.FeedbackContract;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.IFeedbackView>
        implements FeedbackContract.IFeedbackPresenter {
    private static final String TAG = FeedbackPresenter.class.getSimpleName();
    private FeedbackContract.IFeedbackModel mModel;

    public FeedbackPresenter(FeedbackContract.IFeedbackModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public void feedback(String content, String email, List<String> imagePaths) {
        // Only null or zero-length content is rejected. Whitespace-only content passes, and email
        // and imagePaths are not checked at all.
        if (content == null || content.length() == 0) {
            String result = MyApplication.mInstance.getString(R.string.feedback_issue_or_suggestion_hint);
            mView.feedbackResult(false, -1, result);
            ZtLog.getInstance().e(TAG, "onError --> " + result);
            return;
        }
        // Reached only after validation passes, so rejected input never shows loading.
        mView.startLoading();
        mModel.feedback(content, email, imagePaths, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The callback can arrive after the view is gone, and isViewAvailable keeps it
                // from being touched then. Success reports code -1 with an empty message, so
                // callers must look at the flag.
                if (isViewAvailable()) {
                    mView.feedbackResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (isViewAvailable()) {
                    mView.feedbackResult(false, errorCode, error);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + errorCode + ",error=" + error);
                }
            }
        });
    }
}
