/*
 * Declares get/set accessor pairs through which Realm reads and writes a hitmap entry: a unique
 * id, a book id, and long values for duration, start and end time, length, and start and end.
 */
package io.realm;

public interface com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxyInterface {
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public long realmGet$duration();
    public void realmSet$duration(long value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public long realmGet$endTime();
    public void realmSet$endTime(long value);
    public long realmGet$length();
    public void realmSet$length(long value);
    public long realmGet$start();
    public void realmSet$start(long value);
    public long realmGet$end();
    public void realmSet$end(long value);
    public String realmGet$bookId();
    public void realmSet$bookId(String value);
}
