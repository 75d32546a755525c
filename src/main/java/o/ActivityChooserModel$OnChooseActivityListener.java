package o;

/**
 * Adds no members. It extends the raw type, so T is erased.
 */
public interface ActivityChooserModel$OnChooseActivityListener extends ActivityChooserModel$DefaultSorter
{
}
