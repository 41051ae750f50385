/*
 * Corner-radius contract implemented by RoundCornerHelper; the four-value form takes the top
 * corners before the bottom ones, left before right.
 */
package app.roundcorner;

public interface CornerRadiusSetter {
    void setCornerRadius(float radius);
    void setCornerRadius(float topLeftR, float topRightR, float bottomLeftR, float bottomRightR);
}
