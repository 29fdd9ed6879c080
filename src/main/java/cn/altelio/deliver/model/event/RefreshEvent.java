package cn.altelio.deliver.model.event;

/**
 * Asks the list screens to reload. 1: store switched; 3: a delivery or failure was submitted.
 */
public class RefreshEvent {
    public int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
