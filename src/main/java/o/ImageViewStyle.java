package o;

/**
 * Per-thread scratch buffer of 1024 chars.
 */
final class ImageViewStyle {

    private static final ThreadLocal<char[]> BUFFER = new ThreadLocal<char[]>() {
        @Override
        protected char[] initialValue() {
            return new char[1024];
        }
    };

    /**
     * @return char buffer
     */
    static char[] buffer() {
        return BUFFER.get();
    }

}
