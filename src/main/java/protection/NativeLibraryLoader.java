/*
 * Two static entry points, defineLibrary and registerNatives, that both always throw
 * IllegalStateException whatever path, bytes or method array they get. Nothing is stored between
 * calls, so calling them in any order fails the same way.
 */
package protection;

/**
 * Loader of an encrypted native library bundled with the app.
 * The hidden native library and its loader is absent from this project: every member fails plainly
 * instead of loading anything.
 */
public final class NativeLibraryLoader {
    public static void defineLibrary(String path, byte[] library) {
        throw new IllegalStateException("Hidden native library and its loader (protection.NativeLibraryLoader) is absent from this build");
    }

    public static void registerNatives(String path, Object[] methods) {
        throw new IllegalStateException("Hidden native library and its loader (protection.NativeLibraryLoader) is absent from this build");
    }

    private NativeLibraryLoader() {
    }
}
