package loader;

/**
 * Key object that the app's encrypted-resource loader reads from its serialized form
 * ({@link ObjectReader}). Its hidden format and contents are absent from this project.
 */
public class CipherKey {
}
