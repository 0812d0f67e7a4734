/*
 * Holds a city name and code. The constructor sets only the name, so city_code stays null until
 * assigned.
 */
package com.torrivio.jining.databean;

public class CityInfoBean {
    public String city_name;
    public String city_code;

    public CityInfoBean(String city_name) {
        this.city_name = city_name;
    }
}
