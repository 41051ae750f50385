/*
 * Declares a two-way mapping: convert turns P into D, and reverse maps back.
 */
package app.convert;

public interface Converter<P, D> {

    D convert(P param);

    P reverse(D data);
}
