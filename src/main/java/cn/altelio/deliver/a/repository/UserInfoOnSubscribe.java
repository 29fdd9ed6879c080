/*
 * On subscription sends the api's logout request and lets a UserInfoSubscriber translate its reply
 * for the subscriber that asked; nothing is sent before something subscribes.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.SimpleDataResponse;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class UserInfoOnSubscribe implements OnSubscribe {
  final UserRepository repository;

  UserInfoOnSubscribe(UserRepository repository) {
    this.repository = repository;
  }


  @Override
  public void call(Object obj) {
    subscribeUser( (Subscriber) obj);
  }

  public void subscribeUser(Subscriber<? super SimpleDataResponse> subscriber) {
    repository.api.logout().subscribe(new UserInfoSubscriber(this, subscriber));
  }

}
