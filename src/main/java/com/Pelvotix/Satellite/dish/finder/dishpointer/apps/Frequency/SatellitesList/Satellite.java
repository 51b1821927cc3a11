/*
 * Holds a satellite name and its position text. The online satellite list fills it from database
 * children through its default constructor and setters.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.SatellitesList;

public class Satellite {
    private String SatName;
    private String pos;

    public String getPos() {
        return pos;
    }

    public String getSatName() {
        return SatName;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setSatName(String satName) {
        this.SatName = satName;
    }
}
