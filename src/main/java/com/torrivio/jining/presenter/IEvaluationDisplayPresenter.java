package com.torrivio.jining.presenter;

import appframe.network.request.AppraiseItemParams;

import java.util.List;

/**
 * Questions are fetched per schedule. Answers are sent as one list of AppraiseItemParams with the
 * hospital id.
 */
public interface IEvaluationDisplayPresenter {

    /**
     * 获取评价问题列表
     * @param hospitalId
     * @param schedule_id
     */
    void getEvaluationQuestionList(String hospitalId, String schedule_id);

    /**
     * 添加评价
     * @param hos_id
     * @param socreData
     */
    void addAppraise(String hos_id, List<AppraiseItemParams> socreData);
}
