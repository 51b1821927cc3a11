/*
 * Holds a satellite name and position read from the bundled dataset's SatName and pos fields;
 * neither value changes after construction.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.SatellitesList;

public class SatelliteItem {

    private String satName;
    private String pos;

    public SatelliteItem(String satName, String pos) {
        this.satName = satName;
        this.pos = pos;


    }

    public String getPos() {
        return pos;
    }

    public String getSatName() {
        return satName;
    }
}
