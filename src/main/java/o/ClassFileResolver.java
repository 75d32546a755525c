/*
 * Declares a resolver with three operations and defines the Request value type that the first one
 * takes. The first resolves a Request to a getDiffX, the second collects class names from a
 * hasContent input, and the third evaluates such an input under a boolean flag. Request bundles a
 * class id with optional class-file bytes and an optional outer class. It implements equality,
 * hashing and a readable string over all three fields.
 */
package o;

import java.util.Arrays;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface ClassFileResolver {
    getDiffX resolve(Request request);
    Set<String> findClassNames(hasContent resolverInput);
    eval evaluate(hasContent resolverInput, boolean isResolverInInpage);

    final class Request {
        private final isStarted classId;
        private final byte[] classFileContent;
        private final getDiffX outerClass;

        public Request(isStarted classId, byte[] classFileContent, getDiffX outerClass) {
            // Passes the class id and its parameter name to displayHash.cancel before storing
            // anything; the byte array and outer class are stored as given and may be null.
            displayHash.cancel(classId, "classId");
            this.classId = classId;
            this.classFileContent = classFileContent;
            this.outerClass = outerClass;
        }

        public Request(isStarted classId, byte[] bs, getDiffX x, int n, DefaultConstructorMarker object) {
            // Defaults-style constructor: bit 2 of n forces the byte array to null and bit 4
            // forces the outer class to null, so n = 6 builds a Request from the class id alone;
            // the marker argument is ignored.
            this(classId, (n & 2) != 0 ? null : bs, (n & 4) != 0 ? null : x);
        }

        public final isStarted getClassId() {
            return this.classId;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Request)) {
                return false;
            }
            object = (Request)object;
            if (!displayHash.INotificationSideChannel(this.classId, ((Request)object).classId)) {
                return false;
            }
            if (!displayHash.INotificationSideChannel(this.classFileContent, ((Request)object).classFileContent)) {
                return false;
            }
            return displayHash.INotificationSideChannel(this.outerClass, ((Request)object).outerClass);
        }

        public int hashCode() {
            // classId is dereferenced without a null check, so hashing relies on the constructor
            // having received a non-null id.
            int n = this.classId.hashCode();
            byte[] content = this.classFileContent;
            int n2 = 0;
            // Array contents feed the hash and a null array contributes 0; the result is (idHash *
            // 31 + contentHash) * 31 + outerHash, with a null outer class counting as 0.
            n = n * 31 + (content == null ? 0 : Arrays.hashCode(content));
            getDiffX diffX = this.outerClass;
            if (diffX != null) {
                n2 = diffX.hashCode();
            }
            return n * 31 + n2;
        }

        public String toString() {
            // The label reads previouslyFoundClassFileContent for the classFileContent field;
            // Arrays.toString prints every byte, or null for a null array.
            return "Request(classId=" + this.classId + ", previouslyFoundClassFileContent=" + Arrays.toString(this.classFileContent) + ", outerClass=" + this.outerClass + ")";
        }
    }
}
