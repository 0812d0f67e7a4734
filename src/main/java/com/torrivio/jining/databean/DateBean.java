/*
 * Pairs a day string with a week string; nothing here parses or validates them.
 */
package com.torrivio.jining.databean;

public class DateBean {

    public String day;
    public String week;
}
