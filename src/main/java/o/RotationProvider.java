package o;

/**
 * Provides a {@link withRotation}.
 */
public interface RotationProvider
{
  public withRotation getRotation();
}
