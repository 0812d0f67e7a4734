/*
 * Holds a title, content and a list of Questionnaire entries. Questionnaire is a non-static inner
 * class, so creating one needs an enclosing QuestionnaireBean instance.
 */
package com.torrivio.jining.databean;

import java.util.List;

public class QuestionnaireBean {
    public String title;
    public String content;
    public List<Questionnaire> listQuestionnaireS;

    public class Questionnaire{
        public String question_title;
        public String question_url;
    }
}
