/*
 * Presenter contract that adds a card number of a given type to a patient.
 */
package com.torrivio.jining.presenter;

public interface IPatientCardAddPresenter {
    void addPatientCard(String patientId, String cardNo, String cardType);
}
