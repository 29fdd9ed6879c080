package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.order.UploadImageData;

import e.br;
import e.dn;

/**
 * On each subscription, calls uploadSignature with the stored pair and routes the result through
 * QueryResultObserver.
 */
class ApiQueryAction implements br {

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
        request((dn)o);
    }


    public void request(dn<? super UploadImageData> subscriber) {
        api.api.uploadSignature(queryKey,queryValue).b(new QueryResultObserver(this, subscriber));
    }
}
