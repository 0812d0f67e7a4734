/*
 * Carries a status label plus drawable and color resource ids for display.
 */
package com.torrivio.jining.Utils;

public class StateBean {
    public String stateStr;
    public int drawableLeftIds;
    public int textColorIds;
}
