/*
 * Adapts an upload-signature request into an Observable source. Each subscription calls
 * repository.api.uploadSignature with the stored bill id and source, and QueryResultObserver turns
 * the reply into UploadImageData or an ApiException for the subscriber.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.order.UploadImageData;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class ApiQueryAction implements OnSubscribe {

    final UserRepository repository;
    final String transBillId;
    final String source;

    ApiQueryAction(UserRepository repository, String transBillId, String source) {
        this.repository = repository;
        this.transBillId = transBillId;
        this.source = source;
    }

    @Override
    public void call(Object o) {
        request((Subscriber)o);
    }


    public void request(Subscriber<? super UploadImageData> subscriber) {
        repository.api.uploadSignature(transBillId,source).subscribe(new QueryResultObserver(this, subscriber));
    }
}
