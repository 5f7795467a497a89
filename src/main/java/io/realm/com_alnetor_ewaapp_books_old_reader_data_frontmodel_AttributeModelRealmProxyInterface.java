/*
 * Declares get/set accessor pairs through which Realm reads and writes an attribute record: a
 * start and end range, a URL, a type name, an aspect ratio, and ids that tie it to a book.
 */
package io.realm;

public interface com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxyInterface {
    public long realmGet$start();
    public void realmSet$start(long value);
    public long realmGet$end();
    public void realmSet$end(long value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$attributeTypeName();
    public void realmSet$attributeTypeName(String value);
    /**
     * A boxed Float, so unlike the long fields this value can be null.
     */
    public Float realmGet$aspectRatio();
    public void realmSet$aspectRatio(Float value);
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public String realmGet$bookId();
    public void realmSet$bookId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
