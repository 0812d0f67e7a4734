/*
 * Serializable pair of a pharmacy name and a status String.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class PharmacyPayStatusBean implements Serializable {
    public String pharmacyName;

    public String status;
}
