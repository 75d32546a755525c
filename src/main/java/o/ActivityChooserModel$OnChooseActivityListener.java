/*
 * Subtype of ActivityChooserModel$DefaultSorter that adds no methods.
 */
package o;

public interface ActivityChooserModel$OnChooseActivityListener<T> extends ActivityChooserModel$DefaultSorter
{
}
