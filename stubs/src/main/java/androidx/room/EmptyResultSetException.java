// Stand-in for Room's RxJava2 support (room-rxjava2 2.4.x, not served), written from the calls of the
// Room-generated DAO code, on the served room-runtime 2.4.2: thrown by a Single query that found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
