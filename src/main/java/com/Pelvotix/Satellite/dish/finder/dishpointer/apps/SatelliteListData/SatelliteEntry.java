/*
 * Immutable record for one satellite, with values fixed by the constructor and read through
 * getters.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteListData;

/**
 * One satellite of the finder's list: its name, its orbital position as shown (for example
 * "19.2° E"), the same position as a longitude east of Greenwich from 0 to 360, and its band.
 */
public class SatelliteEntry {

    private String name;
    private String position;
    /**
     * Stored apart from position, so neither the text label nor the number used in the result
     * extras has to be parsed from the other.
     */
    private double longitude;
    private String band;

    public SatelliteEntry(String name, String position, double longitude, String band) {
        this.name = name;
        this.position = position;
        this.longitude = longitude;
        this.band = band;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getBand() {
        return band;
    }
}
