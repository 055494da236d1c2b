/*
 * Carries an ArrayList of boxed Integer values on success, or an error code and message.
 */
package com.pelvatix.library_core.callback;

import java.util.ArrayList;

/**
 * 返回整数列表的回调
 */
public interface IIntArrayListCallback {
    void onSuccess(ArrayList<Integer> list);
    void onError(int errCode, String errorMsg);
}
