/*
 * Builds the restaurant's menu data in code: each public static method creates a new ArrayList and
 * fills it with hard-coded MenuItem or Topic objects. Each call also stores that new list in one
 * of two shared static fields before returning it. Those fields therefore always point at the list
 * from the most recent call of that kind. Pizza lists use the two-argument MenuItem constructor
 * with a name and a description. Burger and entree lists use the four-argument form, which also
 * passes a price and a second number. No method reads another's output, so they can be called in
 * any order.
 */
package com.zenvira.Utils;

import com.zenvira.MenuItem;
import com.zenvira.Topic;

import java.util.ArrayList;

public class MenuItemArrays {

    /**
     * Five category codes, numbered 1 to 5, one per menu getter below. Nothing in this class turns
     * a code into a list, so any mapping from code to getter has to be done where the codes are
     * read.
     */
    public static final int TRADITIONAL_PIZZAS = 1;
    public static final int GOURMET_PIZZAS = 2;
    public static final int SPECIALITY_PIZZAS = 3;
    public static final int GOURMET_BURGERS = 4;
    public static final int ENTREES = 5;

    /**
     * Shared by all five menu getters, and each one replaces it with a fresh list. After a call to
     * getEntreesMenu, for example, this holds the entree list even if a pizza list was fetched
     * earlier. Lists already returned to callers remain separate objects.
     */
    public static ArrayList<MenuItem> items;
    /**
     * Reassigned only by getTopics. It stays null until that method has run once.
     */
    public static ArrayList<Topic> topics;

    /**
     * Returns 17 pizzas in insertion order, so the same index always gives the same pizza across
     * calls. No price is passed for these items, unlike the burger and entree lists.
     */
    public static ArrayList<MenuItem> getTraditionalPizzasMenu(){
        items = new ArrayList<MenuItem>();
        items.add(new MenuItem ("Australian","ham"));
        items.add(new MenuItem ("Hawaiian","ham & pineapple"));
        items.add(new MenuItem ("Peperoni","lots of peperoni"));
        items.add(new MenuItem ("Margherita","Tomato, garlic & herbs with bocconcini"));
        items.add(new MenuItem ("Z's Supreme","ham, mild salami, mushroom, onion, capsicum, pineapple, olives, garlic & herbs"));
        items.add(new MenuItem ("Capricossa","ham, salami, mushroom, olives, garlic & herbs"));
        items.add(new MenuItem ("Mexican","ham, hot pepperoni, onion, capsicum, jalapenos, garlic, herbs & hint of chilli"));
        items.add(new MenuItem ("Vegetarian","Mushroom, capsicum, onion, pineapple, olives, garlic & herbs"));
        items.add(new MenuItem ("BBQ Chicken","Marinated chicken, mushrooms, caramelised onions, bacon, garlic & herbs with a drizzle of BBQ sauce" ));
        items.add(new MenuItem ("Meat Classic","ham, mild salami & bacon"));
        items.add(new MenuItem ("Londoner","Mushroom, Spainish onion, bacon & egg"));
        items.add(new MenuItem ("Delicious","Fresh tomato, onion, salami, olives & herbs (chilli optional)"));
        items.add(new MenuItem ("Chicken Hawaiian","Chicken, pineapple & oregano"));
        items.add(new MenuItem ("Rustico","Ham, mushroom, capsicum, salami & olives"));
        items.add(new MenuItem ("Kotto Pollo","Chicken, ham & BBQ sauce"));
        items.add(new MenuItem ("Seafood","Mushrooms, king prawns, mussels & herbs"));
        items.add(new MenuItem ("Sicilian","Sundried tomato, fetta, tomato & herbs"));

        return items;
    }

    /**
     * Builds 12 gourmet pizzas with the same two-argument constructor as the traditional list.
     * Every call creates new MenuItem objects, so a caller that changes a returned item does not
     * affect later calls.
     */
    public static ArrayList<MenuItem> getGourmetPizzasMenu(){
        items = new ArrayList<MenuItem>();
        items.add(new MenuItem ("Four Cheese","Bocconcini cheese, feta cheese, mozzarella cheese, Parmesan cheese & herbs"));
        items.add(new MenuItem ("Mediterranean","Mushrooms, roasted capsicum, chorizo, olives, bocconcini cheese, garlic & herbs"));
        items.add(new MenuItem ("Chicken Yiros","Marinated chicken, capsicum, tomato, caramelised onions, herbs with a drizzle of garlic sauce"));
        items.add(new MenuItem ("Vegetarian Deluxe","Roasted pumpkin, mushrooms, roasted potato, garlic & herbs with shallots"));
        items.add(new MenuItem ("Prawn Affair","Large prawns, chorizo sausage, garlic & herbs, topped with sweet chilli drizzle and shallots"));
        items.add(new MenuItem ("Satay Chicken","Chicken fillets marinated in Satay sauce, mushrooms, caramelised onions, capsicum, garlic & herbs"));
        items.add(new MenuItem ("Eastern Lamb","Marinated lamb, tomato, Spanish onion, feta cheese, pine nuts, garlic & herbs garnished with shallots"));
        items.add(new MenuItem ("Lamb Roast","Marinated lambs, Spanish onions, tomato, roasted potatoes, garlic, herbs & drizzle of aioli sauce"));
        items.add(new MenuItem ("Chilli Prawn","Mussels large prawns, jalapenos, garlic, herbs & chilli infused tomato base, garnished with shallots"));
        items.add(new MenuItem ("Gourmet Seafood","Large prawns, mussels, roasted capsicums, garlic & herbs with aioli drizzle"));
        items.add(new MenuItem ("Classic Vegetarian","Grilled eggplant, artichokes, semi dried tomatoes, feta, garlic & herbs garnished with shallots"));
        items.add(new MenuItem ("Garden Gourmet","Fresh mushrooms, Spanish onions, sundried tomatoes, bocconccini cheese, garlic & herbs"));

        return items;
    }

    /**
     * Returns five speciality pizzas. It overwrites the shared items field just as the other menu
     * getters do.
     */
    public static ArrayList<MenuItem> getSpecialityPizzasMenu(){
        items = new ArrayList<MenuItem>();
        items.add(new MenuItem ("Tandoori Chicken","Chicken marinated in Tandoori sauce, capsicum, onion, garlic, herbs with Tzatziki sauce"));
        items.add(new MenuItem ("Peri Peri Chicken","Chicken fillets marinated in Peri Peri sauce, tomato, garlic & herbs, garnished with shallots"));
        items.add(new MenuItem ("Pumpkin & Lamb","Marinated lambs, pine nuts, roasted pumpkin, feta, garlic & herbs, garnished with shallots"));
        items.add(new MenuItem ("Meat Cravers","Shaved ham, smoked bacon, chorizo, sausage, mild salami, mozzarella"));
        items.add(new MenuItem ("Craft's Spl","Shaved ham, bacon, pineapple, Spanish onion, jalapenos with a drizzle of BBQ sauce"));

        return items;
    }

    /**
     * Returns 12 burgers, each built with the four-argument constructor. Every burger passes 10.9
     * as the price and 0 as the last argument, so changing one burger's price means editing its
     * own line.
     */
    public static ArrayList<MenuItem> getGourmetBurgersMenu(){
        items = new ArrayList<MenuItem>();
        // The third argument is the price. The final 0 is passed unchanged to MenuItem, whose
        // meaning is set by that class.
        items.add(new MenuItem ("Trucker","Beef, bacon, egg, cheese, caramelised onion, lettuce, tomato sauce, mayonnaise",10.9,0));
        items.add(new MenuItem ("Hot Bacon Bird","Chicken, bacon, lettuce, tomato, BBQ sauce and mayonnaise",10.9,0));
        items.add(new MenuItem ("Lovely Lamb","Minced lamb patty, chargrilled pepper, garlic sauce, lettuce & relish",10.9,0));
        items.add(new MenuItem ("The Biggy","Beef, betroot, bacon, egg, cheese, herby mayo, lettuce, relish",10.9,0));
        items.add(new MenuItem ("The Legend","Lamb, mushroom, caramelised onion, cheese, herby mayo, lettuce and avocado",10.9,0));
        items.add(new MenuItem ("Chilli Addict","Beef, jalapenos, roasted capsicums, sour cream, cheese, lettuce, onion, chilli relish",10.9,0));
        items.add(new MenuItem ("Hot Chicky","Chicken patty, jalapenos, roasted capsicums, sour cream, lettuce, onion, chilli relish",10.9,0));
        items.add(new MenuItem ("Caesar Chicken Burger","Chicken, beacon, egg, lettuce, caesar dressing",10.9,0));
        items.add(new MenuItem ("American Beef Burger","Grilled beef patty, Spanish onion, bacon rashers, cheese, tomato, lettuce and BBQ sauce",10.9,0));
        items.add(new MenuItem ("Pumpkin Burger","Veggie patty, roasted pumpkin, onion, cheese, lettuce, aioli sauce",10.9,0));
        items.add(new MenuItem ("Oz-Oz Burger","Grilled beef patty, cheese, bacon rashers, cheese, egg, lettuce, ranch sauce",10.9,0));
        items.add(new MenuItem ("Hawaiian Burger","Grilled beef patty, pineapple, cheese, bacon rashers, lettuce, mayo sauce",10.9,0));

        return items;
    }

    /**
     * Returns nine entrees with prices from 3 to 8. Several items pass an empty description, and
     * whole-number prices such as 3 are written as int literals.
     */
    public static ArrayList<MenuItem> getEntreesMenu(){
        items = new ArrayList<MenuItem>();
        items.add(new MenuItem ("Garlic Bread","",3,0));
        // The size text contains an escaped single quote followed by a plain one, so the displayed
        // name ends with two quote marks before the closing bracket.
        items.add(new MenuItem ("Garlic Pizza Bread (9\'')","",5.5,0));
        items.add(new MenuItem ("Pesto Garlic Bread","topped with Jalapenos & Fresh tomato",6.5,0));
        // This shares its base name with the item two lines above. The two are told apart only by
        // their descriptions and prices (8 here versus 5.5), so code that looks items up by name
        // alone would confuse them.
        items.add(new MenuItem ("Garlic Pizza Bread","topped with Pumpkin, Jalapenos & Pineapple",8,0));
        items.add(new MenuItem ("Chips","",4.5,0));
        items.add(new MenuItem ("Chips & Gravy","",7.5,0));
        items.add(new MenuItem ("Spiral Fries (Curly Fries)","",7.5,0));
        items.add(new MenuItem ("Sweet Potato","",6,0));
        items.add(new MenuItem ("Onion Rings","",6,0));

        return items;
    }

    /**
     * Builds a new list of 16 Topic objects, one per ingredient name, and stores it in the topics
     * field. Every entry starts with the same arguments, 0 and false, so each call returns topics
     * in the same initial state no matter how earlier lists were changed.
     */
    public static ArrayList<Topic> getTopics(){
        topics = new ArrayList<Topic>();
        topics.add(new Topic("ham",0,false));
        topics.add(new Topic("pineapple",0,false));
        topics.add(new Topic("peperoni",0,false));
        topics.add(new Topic("feta",0,false));
        topics.add(new Topic("olives",0,false));
        topics.add(new Topic("bacon",0,false));
        topics.add(new Topic("onion",0,false));
        topics.add(new Topic("salami",0,false));
        topics.add(new Topic("artichokes",0,false));
        topics.add(new Topic("mushroom",0,false));
        topics.add(new Topic("chicken",0,false));
        topics.add(new Topic("capsicum",0,false));
        topics.add(new Topic("jalapenos",0,false));
        topics.add(new Topic("pumpkin",0,false));
        // This is the only topic with a two-word name. Any code matching topics against menu
        // descriptions must handle the multi-word string, and some descriptions spell the cheese
        // as bocconccini.
        topics.add(new Topic("bocconcini cheese",0,false));
        topics.add(new Topic("tomato",0,false));

        return topics;
    }

}
