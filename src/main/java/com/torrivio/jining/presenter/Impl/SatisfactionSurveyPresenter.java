/*
 * Fetches a questionnaire for the given page ids and passes the QuestionnaireBean to
 * showQuestionnaire. The request is wrapped in the view's showLoading and closeLoading calls.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.QuestionnaireBean;
import com.torrivio.jining.presenter.ISatisfactionSurveyPresenter;
import com.torrivio.jining.view.ISatisfactionSurveyView;

public class SatisfactionSurveyPresenter extends BasePresenter<ISatisfactionSurveyView> implements ISatisfactionSurveyPresenter {

    @Override
    public void getSatisfactionSurvey(String pageIds) {
        if (isViewAttached()) {
            getView().showLoading();
            // pageIds is passed to queryQuestionnaire unchanged.
            addSubscription(ApiWrapper.getInstance().queryQuestionnaire(pageIds), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    handleQuestionnaire((QuestionnaireBean) response);
                }

                // A failure shows nothing to the user, and the loading state is cleared only by
                // onFinish.
                @Override
                public void onFailure(int error, String errorMsg) {

                }

                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        getView().closeLoading();
                    }
                }

                // Re-checks attachment, since the check in getSatisfactionSurvey held only at the
                // moment the request was sent.
                private void handleQuestionnaire(QuestionnaireBean questionnaireBean) {
                    if (isViewAttached()) {
                        getView().showQuestionnaire(questionnaireBean);
                    }
                }
            });
        }
    }

}
