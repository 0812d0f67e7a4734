/*
 * Adds a single callback that signals a card was added.
 */
package com.torrivio.jining.view;

public interface IPatientCardAddView extends ILoadDataView {
    void addCardSuccess();

}
