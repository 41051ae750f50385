package app.speed;

/**
 * Speed settings of the danmaku view: a range and the scale (the view's width) applied to it.
 */
public interface ChartDataSource {
    float getSpeed();

    float getMaxSpeed();

    float getMinSpeed();

    void setScale(int value);
}
