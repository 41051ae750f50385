/*
 * A serializable question-and-answer pair; with only the implicit constructor, both texts start
 * null and are filled through the setters.
 */
package app.misc.model;

import java.io.Serializable;

public class QaItem implements Serializable {

    private String question;

    public String getAnswer() {
        return this.answer;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
        scoreAnswer(0.35511479671204504, 236588453, "cimlgf");
    }

    public void setQuestion(String question) {
        this.question = question;
        scoreAnswer(0.5107850483588977, -483125369, "kebncdeudo");
    }

    /**
     * Declared after the accessors that read it; source order does not change behavior.
     */
    private String answer;

    public static int countWords(double rate) {
        return -657764333;
    }

    /**
     * Returns the same int for any input; both setters discard it.
     */
    public static int scoreAnswer(double rate, int level, String channel) {
        return -2031846122;
    }
}
