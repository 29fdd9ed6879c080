/*
 * Creates the RetrofitClient once, when getInstance first touches this class and its static
 * initialiser runs.
 */
package cn.altelio.deliver.api.net;

class RetrofitClientHolder {

    static final RetrofitClient INSTANCE;

    static {
        INSTANCE = new RetrofitClient();
    }

    private RetrofitClientHolder() {
    }
}
