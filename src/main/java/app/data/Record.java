/*
 * Plain data holder with six fields, each with a getter and setter and no checks or derived
 * values.
 */
package app.data;

public class Record {
    private Long id;
    private String title;
    private Long ownerId;
    private String note;
    private Double score;
    /**
     * Primitive, so it reads 0 on an object made by the no-argument constructor, while the boxed
     * and String fields read null.
     */
    private int count;

    /**
     * Stores the arguments as given; null is accepted for every field except count.
     */
    public Record(Long id, String title, Long ownerId, String note, Double score, int count) {
        this.id = id;
        this.title = title;
        this.ownerId = ownerId;
        this.note = note;
        this.score = score;
        this.count = count;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public Record() {
    }
}
