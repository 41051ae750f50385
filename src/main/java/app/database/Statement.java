/*
 * Backend-neutral compiled statement returned by DatabaseWrapper.compileStatement;
 * AndroidStatement and CipherStatement implement it by delegating each call.
 */
package app.database;

public interface Statement {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    void clearBindings();

    void close();

    long executeInsert();

    void execute();

    Object getStatement();

    long queryForLong();
}
