/*
 * Event payload carrying a single int count, set by the constructor.
 */
package cn.altelio.deliver.model.event;

public class Counter {
    public int count;
    public Counter(int count){
        this.count = count;
    }
}
