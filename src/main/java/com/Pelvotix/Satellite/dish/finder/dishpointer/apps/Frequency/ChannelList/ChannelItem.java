/*
 * Holds one channel's name, polarization, srFec text and frequency as given to the constructor.
 * There are no setters, so an item never changes after creation.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.ChannelList;

/**
 * One offline row from dataset.json: the "cName", "Pol" and "srFec" strings and the numeric
 * "Freq", as read.
 */
public class ChannelItem {

    private String channelName;
    private String polarization;
    private String symbolRate;
    private double frequency;

    /**
     * Stores each argument as passed, with no checks, so nulls are kept.
     */
    public ChannelItem(String channelName, String polarization, String symbolRate, double frequency) {
        this.channelName = channelName;
        this.polarization = polarization;
        this.symbolRate = symbolRate;
        this.frequency = frequency;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPolarization() {
        return polarization;
    }

    public String getSymbolRate() {
        return symbolRate;
    }

    public double getFrequency() {
        return frequency;
    }
}
