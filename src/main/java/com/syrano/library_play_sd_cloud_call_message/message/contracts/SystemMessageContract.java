package com.syrano.library_play_sd_cloud_call_message.message.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISystemMessageListCallback;
import com.pelvatix.library_core.platform.bean.response.systemMessage.SystemMessageModel;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

import java.util.List;

/**
 * Same MVP split as MessageContract, for system messages: a paged list, and marking one message
 * read by its int id.
 */
public interface SystemMessageContract {

    interface ISystemMessageView extends IBaseView {

        void messageLoading();

        void getMessageListSuccess(List<SystemMessageModel> messages);

        void getMessageListFailure(int code, String error);

        /**
         * Called instead of getMessageListSuccess when the list is empty.
         */
        void getMessageListSuccessEmpty();

        void masking();

        void maskAsReadSuccess();

        void maskAsReadFailure(int code, String error);
    }

    interface ISystemMessagePresenter extends IBasePresenter {

        void getMessageList(int pageNo, int pageSize);

        void maskAsRead(int id);

    }

    interface ISystemMessageModel {

        void getMessageList(int pageNo, int pageSize, ISystemMessageListCallback callback);

        void maskAsRead(int id, IResultCallback callback);

    }

}
