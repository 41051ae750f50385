/*
 * Wraps a list of question entries two levels down: AnswerBean holds an AnswerListBean, which
 * holds the ListBean items, each pairing a question text with its candidate answer strings and an
 * int code. Reaching an item takes getAnswerList().getList(), and either call returns null while
 * its field was never set.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerBean implements Serializable {
    private AnswerListBean answerList;

    public AnswerListBean getAnswerList() {
        return answerList;
    }

    public void setAnswerList(AnswerListBean answerList) {
        this.answerList = answerList;
    }

    public static class AnswerListBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * answercode is a plain int; nothing here ties it to answerlist or checks it against
             * the list's size.
             */
            private int answercode;
            private String question;
            private List<String> answerlist;

            public int getAnswercode() {
                return answercode;
            }

            public void setAnswercode(int answercode) {
                this.answercode = answercode;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public List<String> getAnswerlist() {
                return answerlist;
            }

            public void setAnswerlist(List<String> answerlist) {
                this.answerlist = answerlist;
            }
        }
    }
}
