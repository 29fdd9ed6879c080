/*
 * Rx map step for the unsigned calls. It logs one line and returns the DataResponse unchanged, so
 * it never alters, rejects or retries a reply.
 */
package cn.altelio.deliver.api.net;

import cn.altelio.deliver.model2.DataResponse;
import cn.altelio.deliver.utils.LogUtils;

import rx.functions.Func1;

/**
 * Log the result data!
 */
public class ResultLogFunc<T> implements Func1<DataResponse<T>, DataResponse<T>> {

    final BaseApi api;

    public ResultLogFunc(final BaseApi api) {
        this.api = api;
    }

    @Override
    public DataResponse<T> call(DataResponse<T> response) {
        LogUtils.log("拦截请求结果");
        return response;
    }
}
