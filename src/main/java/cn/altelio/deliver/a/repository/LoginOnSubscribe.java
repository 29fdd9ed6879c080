package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.CompanyResponse;

import e.br;
import e.dn;

/**
 * Runs the login request on subscribe and passes its outcome to the subscriber through
 * LoginSubscriber.
 */
class LoginOnSubscribe implements br {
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
    subscribeLogin((dn) obj);
  }

  public void subscribeLogin(dn<? super CompanyResponse> subscriber) {
    repository.api.login(username, password).b(new LoginSubscriber(this, subscriber));
  }

}
