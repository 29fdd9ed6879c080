package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.StatusCode;

import e.a.b.a_2;
import e.br;
import e.dn;
import e.i.c_2;

class WarehouseInitAction implements br {
    final UserRepository owner;
    final String userName;
    final String password;

    WarehouseInitAction(UserRepository owner, String userName, String password) {
        this.owner = owner;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void call(Object t) {
        fetchWarehouse((dn<? super StatusCode>) t);
    }

    /**
     * The raw login response never reaches the caller. WarehouseSubscriber reduces it to a
     * StatusCode.
     */
    public void fetchWarehouse(dn<? super StatusCode> subscriber) {
        owner.api.login(userName, password)
                .d(c_2.e())
                .a(a_2.a())
                .b(new WarehouseSubscriber(this, subscriber));
    }
}
