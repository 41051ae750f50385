/*
 * Adapts SQLCipher's SQLiteStatement to Statement by delegation; instances come from
 * CipherDatabase.compileStatement.
 */
package app.database;

import net.sqlcipher.database.SQLiteStatement;

public class CipherStatement implements Statement {
    private final SQLiteStatement statement;

    public CipherStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public Object getStatement() {
        return this.statement;
    }

    /**
     * Indices start at 1, following SQLite parameter numbering; bound values persist across
     * executions until clearBindings.
     */
    @Override
    public void bindString(int index, String value) {
        this.statement.bindString(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.statement.bindDouble(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.statement.bindBlob(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        this.statement.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        this.statement.bindNull(index);
    }

    @Override
    public void clearBindings() {
        this.statement.clearBindings();
    }

    /**
     * Returns the row id SQLCipher reports for the inserted row.
     */
    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    /**
     * Reads a single long from the first column of the first row, as for a COUNT query.
     */
    @Override
    public long queryForLong() {
        return this.statement.simpleQueryForLong();
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    /**
     * Releases the compiled statement; it must not be used afterwards.
     */
    @Override
    public void close() {
        this.statement.close();
    }
}
