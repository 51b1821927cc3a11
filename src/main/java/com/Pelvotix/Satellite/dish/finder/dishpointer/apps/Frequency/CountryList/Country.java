/*
 * Plain holder for one country name, filled by the online database's getValue.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.CountryList;

public class Country {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
