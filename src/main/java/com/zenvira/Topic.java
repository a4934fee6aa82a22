/*
 * Holds the mutable state of one topping row, which the list's checkbox and side choice update in
 * place.
 */
package com.zenvira;

/**
 * One topping of the extras list. The side is 1 all, 2 right, 3 left, or 0 before any is chosen.
 */
public class Topic {

    private String name;
    /**
     * Kept as an int code, not an enum, with the values described above.
     */
    private int side;
    private boolean checked;

    public Topic(String name, int side, boolean checked) {
        this.name = name;
        this.side = side;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
