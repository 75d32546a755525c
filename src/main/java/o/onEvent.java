/*
 * Renders a reader's nesting stack as a path string that starts at "$".
 */
package o;

public final class onEvent {
    public static String asInterface(int stackSize, int[] scopes, String[] pathNames, int[] pathIndices) {
        StringBuilder sb = new StringBuilder("$");
        for (int index = 0; index < stackSize; index++) {
            int scope = scopes[index];
            // Scopes 1 and 2 add a bracketed index, and scopes 3 to 5 add a dot and a name; e.g.
            // scopes [1, 3] with index 2 and name "a" give "$[2].a".
            if (scope == 1 || scope == 2) {
                sb.append('[');
                sb.append(pathIndices[index]);
                sb.append(']');
            } else if (scope == 3 || scope == 4 || scope == 5) {
                sb.append('.');
                String name = pathNames[index];
                if (name != null) {
                    sb.append(name);
                }
            }
        }
        return sb.toString();
    }
}
