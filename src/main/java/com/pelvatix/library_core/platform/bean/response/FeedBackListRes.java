/*
 * Feedback-list reply whose payload wraps a list of strings instead of being the list, so callers
 * go through getData().getContents().
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import java.util.ArrayList;

/**
 * 用户反馈列表返回
 */
public class FeedBackListRes extends BaseRes<FeedBackListRes.FeedBackListModel> {
    public static class FeedBackListModel {
        /**
         * Declared as the concrete ArrayList type, so a setter caller must pass an ArrayList, not
         * any List.
         */
        private ArrayList<String> contents;

        public ArrayList<String> getContents() {
            return contents;
        }

        public void setContents(ArrayList<String> contents) {
            this.contents = contents;
        }

        @Override
        public String toString() {
            return "FeedBackListModel{" +
                    "contents=" + contents +
                    "}";
        }
    }
}
