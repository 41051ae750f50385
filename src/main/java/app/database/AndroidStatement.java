/*
 * Adapts Android's SQLiteStatement to Statement by plain delegation; instances come from
 * AndroidDatabase.compileStatement.
 */
package app.database;

import android.database.sqlite.SQLiteStatement;

public class AndroidStatement implements Statement {
    private final SQLiteStatement statement;

    public AndroidStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public Object getStatement() {
        return this.statement;
    }

    /**
     * Bind indices are 1-based, matching SQLite parameter order; Android rejects a null string
     * here, so use bindNull for nulls.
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
     * Returns the new row id, or -1 if the insert failed.
     */
    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    /**
     * Returns the first column of the first result row; Android throws SQLiteDoneException when
     * the query yields no rows.
     */
    @Override
    public long queryForLong() {
        return this.statement.simpleQueryForLong();
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public void close() {
        this.statement.close();
    }
}
