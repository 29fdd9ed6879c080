/*
 * Event payload pairing a name with an int count.
 */
package cn.altelio.deliver.model.event;

public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name, int count){
        this.name = name;
        this.count = count;
    }
}
