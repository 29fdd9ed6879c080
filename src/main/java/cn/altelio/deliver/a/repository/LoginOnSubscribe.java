/*
 * Starts the login request when subscribed: it sends the stored username and password through the
 * repository's api and hands each reply to a LoginSubscriber that forwards results to the original
 * subscriber.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.CompanyResponse;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class LoginOnSubscribe implements OnSubscribe {
  final UserRepository repository;
  final String username;
  final String password;

  LoginOnSubscribe(UserRepository repository, String username, String password) {
    this.repository = repository;
    this.username = username;
    this.password = password;
  }

  @Override
  public void call(Object obj) {
    subscribeLogin((Subscriber) obj);
  }

  public void subscribeLogin(Subscriber<? super CompanyResponse> subscriber) {
    repository.api.login(username, password).subscribe(new LoginSubscriber(this, subscriber));
  }

}
