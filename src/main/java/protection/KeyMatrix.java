/*
 * Stateless placeholder: generate ignores its seed and always throws IllegalStateException, so no
 * matrix is ever returned.
 */
package protection;

/**
 * Key matrix of the app's encrypted-resource loader.
 * The hidden key matrix is absent from this project: every member fails plainly
 * instead of generating anything.
 */
public final class KeyMatrix {
    public static byte[][] generate(int seed) {
        throw new IllegalStateException("Hidden key matrix (protection.KeyMatrix) is absent from this build");
    }

    private KeyMatrix() {
    }
}
