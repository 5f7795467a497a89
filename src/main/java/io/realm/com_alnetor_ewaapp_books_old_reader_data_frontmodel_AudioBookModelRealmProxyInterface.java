/*
 * Declares get/set accessor pairs through which Realm reads and writes an audiobook record: its
 * book id, audio and playlist URLs, and a long duration.
 */
package io.realm;

public interface com_alnetor_ewaapp_books_old_reader_data_frontmodel_AudioBookModelRealmProxyInterface {
    public String realmGet$bookId();
    public void realmSet$bookId(String value);
    public String realmGet$audioBlobUrl();
    public void realmSet$audioBlobUrl(String value);
    public String realmGet$playlistUrl();
    public void realmSet$playlistUrl(String value);
    public long realmGet$duration();
    public void realmSet$duration(long value);
}
