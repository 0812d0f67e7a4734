/*
 * Presenter contract that loads a questionnaire by hospital and two info ids.
 */
package com.torrivio.jining.presenter;

public interface IHospitalQuestionPresent {
    void getQuestionnaire(String hosId, String infoId, String informId);
}
