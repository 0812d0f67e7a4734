/*
 * Screen contract that displays one questionnaire bean and toggles a loading indicator.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.QuestionnaireBean;

public interface ISatisfactionSurveyView extends ILoadDataView {
    void showQuestionnaire(QuestionnaireBean bean);

    void showLoading();

    void closeLoading();
}
