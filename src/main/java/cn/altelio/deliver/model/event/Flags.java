/*
 * Event payload with enabled and visible switches; the constructor overrides both field defaults.
 */
package cn.altelio.deliver.model.event;

public class Flags {

    public boolean enabled = true;
    public boolean visible = false;

    public Flags(boolean enabled, boolean visible){
        this.enabled = enabled;
        this.visible = visible;
    }
}
