/*
 * Holds one country name read from the bundled dataset's Name field.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.CountryList;

public class CountryItem {

    private String name;
    public CountryItem(String name) {

        this.name = name;
    }

    public String getName() {
        return name;
    }
}
