/*
 * Holds a menu entry's name and details, plus a price and type when the four-argument constructor
 * is used.
 */
package com.zenvira;

/**
 * One line of a menu. Pizzas have no price here, since theirs comes from size and toppings later.
 */
public class MenuItem {

    private String name;
    private String details;
    private double price;
    /**
     * Set only by the four-argument constructor and has no getter here.
     */
    private int type;

    /**
     * Leaves price at 0.0 and type at 0.
     */
    public MenuItem(String name, String details) {
        this.name = name;
        this.details = details;
    }

    public MenuItem(String name, String details, double price, int type) {
        this(name, details);
        this.price = price;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public double getPrice() {
        return price;
    }
}
