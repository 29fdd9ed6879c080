package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.order.UploadImageData;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * On each subscription, calls uploadSignature with the stored pair and routes the result through
 * QueryResultObserver.
 */
class ApiQueryAction implements OnSubscribe {

    final UserRepository api;
    final String queryKey;
    final String queryValue;

    ApiQueryAction(UserRepository api, String field, String value) {
        this.api = api;
        this.queryKey = field;
        this.queryValue = value;
    }

    @Override
    public void call(Object o) {
        request((Subscriber)o);
    }


    public void request(Subscriber<? super UploadImageData> subscriber) {
        api.api.uploadSignature(queryKey,queryValue).subscribe(new QueryResultObserver(this, subscriber));
    }
}
