package com.pelvatix.library_core.platform;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.base.BaseRes;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a platform call on the io scheduler and answers on the main thread: code 200 goes to
 * onResult, any other code to the error callback with the platform's code and message, and a
 * transport failure to it with 10191010, as the other managers do. {@link #requestRaw} hands on
 * an answer that has no platform code (a card operator's) as it is.
 */
public class PlatformObserver<T> implements Observer<T> {

    /** The onError(int, String) every callback has. */
    public interface ErrorCallback {
        void onError(int code, String msg);
    }

    public interface ResultCallback<T> {
        void onResult(T res);
    }

    private final String tag;
    private final ErrorCallback errorCallback;
    private final ResultCallback<T> resultCallback;

    private final boolean checkCode;

    private PlatformObserver(String tag, boolean checkCode, ErrorCallback errorCallback, ResultCallback<T> resultCallback) {
        this.tag = tag;
        this.checkCode = checkCode;
        this.errorCallback = errorCallback;
        this.resultCallback = resultCallback;
    }

    public static <T extends BaseRes<?>> void request(String tag, Observable<T> call, ErrorCallback errorCallback,
                                                      ResultCallback<T> resultCallback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlatformObserver<>(tag, true, errorCallback, resultCallback));
    }

    public static <T> void requestRaw(String tag, Observable<T> call, ErrorCallback errorCallback,
                                      ResultCallback<T> resultCallback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlatformObserver<>(tag, false, errorCallback, resultCallback));
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T res) {
        ZtLog.getInstance().d(tag, "res=" + res);
        if (!checkCode || ((BaseRes<?>) res).getCode() == 200) {
            resultCallback.onResult(res);
        } else {
            errorCallback.onError(((BaseRes<?>) res).getCode(), ((BaseRes<?>) res).getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        ZtLog.getInstance().d(tag, "res=" + e);
        errorCallback.onError(10191010, e.toString());
    }

    @Override
    public void onComplete() {
    }
}
