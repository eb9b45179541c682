package com.ralvavan.fushi.service;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps a BaseResponse: code 10000 with data emits the data; any other code, or no data (RxJava 2
 * cannot emit null), ends in onError with an ApiException.
 */
public class RxHelper {

    /**
     * Requests on an io thread and delivers on the main thread.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .flatMap(RxHelper::<T>unwrap)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No thread switch: the caller chooses its schedulers.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResultOnSourceThread() {
        return upstream -> upstream.flatMap(RxHelper::<T>unwrap);
    }

    private static <T> Observable<T> unwrap(BaseResponse<T> response) {
        if (response.getCode() == NgmmConstant.NET_SUCCESS_CODE && response.getData() != null) {
            return Observable.just(response.getData());
        }
        return Observable.error(new ApiException(response.getCode(), response.getDesc()));
    }

    /**
     * A response that is not a success; the message is the server's desc.
     */
    public static class ApiException extends RuntimeException {
        private final int code;

        public ApiException(int code, String desc) {
            super(desc);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
