package o;

/**
 * This declares no members of its own beyond baselineToBaseline.
 */
public interface CLContainer extends baselineToBaseline {
}
