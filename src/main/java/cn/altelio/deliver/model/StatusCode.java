/*
 * Wraps a mutable int login state beside the constants NOT_LOGGED_IN (1) and LOGGED_IN (2). The
 * only constructor replaces the 0 default.
 */
package cn.altelio.deliver.model;

public class StatusCode {
    public final static int NOT_LOGGED_IN = 1;
    public final static int LOGGED_IN = 2;

    public int value = 0;

    public StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
