/*
 * Describes one question and its answer options, where each AnswerData carries its own isCorrect
 * flag and the question as a whole carries an isEncipher flag. Values are only stored and
 * returned, with no check on how many options are marked correct.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class CustomAnswerBean implements Serializable {

    private boolean isEncipher;
    private String question;
    private List<AnswerData> data;

    public boolean isEncipher() {
        return isEncipher;
    }

    public String getQuestion() {
        return question;
    }

    public List<AnswerData> getData() {
        return data;
    }

    public void setEncipher(boolean encipher) {
        isEncipher = encipher;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through getData.
     */
    public void setData(List<AnswerData> data) {
        this.data = data;
    }

    public static class AnswerData implements Serializable{
        private boolean isCorrect;
        private String answerContent;

        public boolean isCorrect() {
            return isCorrect;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setCorrect(boolean correct) {
            isCorrect = correct;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }
    }
}
