/*
 * Five int constants with the values 1 through 5.
 */
package app.types;

public interface ViewType {
    int TYPE_4 = 4;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_5 = 5;
}
