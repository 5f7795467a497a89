// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. Marks the field that keys a model's rows (insertOrUpdate replaces the row
// with the same value).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
