/*
 * Declares one call fetching the satisfaction survey for a given hospital id.
 */
package com.torrivio.jining.presenter;

public interface ISatisfactionSurveyPresenter {
    /**
     * 满意度调查
     */
    void getSatisfactionSurvey(String hospitalId);
}
