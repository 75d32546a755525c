/*
 * Marker interface that adds no members to the type it extends.
 */
package o;

interface ContextLookup extends addFontFromAssetManager {
}
