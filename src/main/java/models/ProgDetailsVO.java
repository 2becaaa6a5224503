package models;

/**
 * One topic row of the launcher list: its type (a topic key) and its icon resource, 0 for none.
 */
public class ProgDetailsVO {

    private String type;
    private int icon;

    /**
     * Nothing is checked: the type and icon are kept as given.
     */
    public ProgDetailsVO(String type, int icon) {
        this.type = type;
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }
}
