package com.velritro.bakbuckcaptain.Models.ContestCategory;

/**
 * A CategoryData copy with a selection flag that lives only on the client.
 */
public class SelectableItem extends CategoryData {
    private boolean selected;

    public SelectableItem(CategoryData item, boolean isSelected) {
        setId(item.getId());
        setName(item.getName());
        setIcon(item.getIcon());
        this.selected = isSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
