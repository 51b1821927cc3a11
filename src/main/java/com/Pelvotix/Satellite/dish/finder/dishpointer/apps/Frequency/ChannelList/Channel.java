/*
 * Data holder for one satellite channel. The list screen fills it from database children through
 * getValue(Channel.class), which relies on the implicit public no-argument constructor and the
 * public getters and setters.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Frequency.ChannelList;

public class Channel {
    private double Freq;

    private String Pol;
    private String symbolRate;
    private String cName;

    public double getFreq() {
        return Freq;
    }

    public String getPol() {
        return Pol;
    }

    /**
     * This getter and setFreq's neighbour setSrFec both work on the symbolRate field, so the value
     * is exposed under the srFec name.
     */
    public String getSrFec() {
        return symbolRate;
    }

    public String getcName() {
        return cName;
    }

    public void setFreq(double freq) {
        Freq = freq;
    }

    public void setPol(String pol) {
        Pol = pol;
    }

    public void setSrFec(String srFec) {
        symbolRate = srFec;
    }

    public void setcName(String channelName) {
        cName = channelName;
    }
}
