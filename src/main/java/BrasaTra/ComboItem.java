package BrasaTra;

/**
 * JComboBox item: an id and a name; the combo box shows the name.
 */
public class ComboItem {
    private String id;
    private String name;

    public ComboItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getid() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * JComboBox's default renderer shows toString, so it must return the name, not the id.
     */
    @Override
    public String toString() {
        return name;
    }
}
