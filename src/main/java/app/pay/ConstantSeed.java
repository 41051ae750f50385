/*
 * Returns one fixed long whatever arguments it is given.
 */
package app.pay;

public final class ConstantSeed {


    public static long constantSeed(long part1, double part2) {
        return -200799418098395044L;
    }

}
