/*
 * Supplies the object a LazyResource holds once it is loaded.
 */
package models;

public interface ResourceFactory {
    Object create();
}
