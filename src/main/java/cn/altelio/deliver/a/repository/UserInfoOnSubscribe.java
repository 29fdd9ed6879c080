package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.SimpleDataResponse;

import e.br;
import e.dn;

/**
 * Issues api.logout on subscribe and passes the reply on through UserInfoSubscriber.
 */
class UserInfoOnSubscribe implements br {
  final UserRepository repository;

  UserInfoOnSubscribe(UserRepository repository) {
    this.repository = repository;
  }


  @Override
  public void call(Object obj) {
    subscribeUser( (dn) obj);
  }

  public void subscribeUser(dn<? super SimpleDataResponse> subscriber) {
    repository.api.logout().b(new UserInfoSubscriber(this, subscriber));
  }

}
