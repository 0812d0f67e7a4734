/*
 * Empty class with no fields or methods.
 */
package com.torrivio.jining.databean;

public class PharmacyOderBean {
}
