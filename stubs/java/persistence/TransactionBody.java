// Stand-in for datatransport's SQLiteEventStore.Function (renamed): work run on the database inside a transaction.
package persistence;

public interface TransactionBody {
    Object applyTransaction(Object database);
}
