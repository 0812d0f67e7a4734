/*
 * Presenter contract with one call that adds an online patient card.
 */
package com.torrivio.jining.presenter;

public interface IOnLinePatientCardPresenter {
   void addOnLinePatientCard();
}
