/*
 * Presenter contract that lists parts for a hospital from a symptom description.
 */
package com.torrivio.jining.presenter;

public interface IIntelligentPresenter {

    void getPartList(String hospitalId, String symptomDes);
}
