/*
 * Empty interface marked deprecated; it declares no methods to implement.
 */
package o;

@Deprecated
public interface ActivityChooserView$4 {}
