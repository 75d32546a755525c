/*
 * Builds one shared hasContent for "java.lang.Class" when the class loads, and returns it from a
 * static getter.
 */
package o;

public final class ClassRefs {
  private static final hasContent classRef;

  public static final hasContent getClassRef() {
    return ClassRefs.classRef;
  }
  
  static {
    classRef = new hasContent("java.lang.Class");
  }
}
