package cn.altelio.deliver.model;

/**
 * Mutable holder for one int; the field is public, so the accessors are optional.
 */
public class StatusCode {
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;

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
