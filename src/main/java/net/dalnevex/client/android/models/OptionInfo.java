/*
 * Mutable holder for one selectable entry, filled and read through its setters and getters; the
 * untyped object field lets a caller attach any value to the entry and cast it back when reading.
 */
package net.dalnevex.client.android.models;

/**
 * One option of a selection list: an id, the name shown, the object it stands for and whether it is selected.
 */
public class OptionInfo {

    private String optionId;
    private String optionName;
    /**
     * Typed as Object, so the reader of getObject must know the real type; a wrong cast fails only
     * at runtime with ClassCastException.
     */
    private Object object;
    /**
     * False until setSelected(true) is called.
     */
    private boolean selected;

    public OptionInfo() {
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
