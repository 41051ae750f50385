/*
 * Holds a text-recognition result: a log_id inherited from BaseResult, the recognised lines as a
 * list of WordSimple entries with one words string each, and a words_result_num count. The field
 * and accessor names keep their underscores as written. Values are stored and returned unchanged.
 */
package app.api.model.bean.ocr;

import java.io.Serializable;
import java.util.List;

/**
 * 文本识别返回数据
 */
public class GeneralResultBean extends BaseResult implements Serializable {
    private List<WordSimple> words_result;
    /**
     * This count is stored separately from the list. Nothing here keeps it equal to
     * words_result.size(), so the two can differ if they are set independently.
     */
    private int words_result_num;

    public List<WordSimple> getWords_result() {
        return words_result;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result(List<WordSimple> words_result) {
        this.words_result = words_result;
        resultTag();
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
        resultRatio();
    }

    @Override
    public String toString() {
        return "GeneralResultBean{" +
                "log_id=" + log_id +
                ", words_result_num=" + words_result_num +
                ", words_result=" + words_result +
                '}';
    }

    public static long resultStamp() {
        return -2940164633762478930L;
    }

    public static String resultTag() {
        return "kgydprxbeg";
    }

    public static long mixStamp(long stamp) {
        return 6904791034419422755L;
    }

    public static float resultRatio() {
        return 0.8554188F;
    }

    /**
     * WordSimple is a static nested class, so each line can be created on its own without an
     * enclosing result.
     */
    public static class WordSimple implements Serializable {
        private String words;

        @Override
        public String toString() {
            return "WordSimple{" +
                    "words='" + words + '\'' +
                    '}';
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
            logWordsChange("joxye");
        }

        public static double logWordsChange(String tag) {
            return 0.4311832949378518;
        }

        public static long wordsStamp() {
            return 8257028715836505313L;
        }
    }
}
