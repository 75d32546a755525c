package o;

import android.view.MotionEvent;
import android.view.View;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Provides helper methods for formatting throwable information.
 */
public abstract class StackTraces {

    /**
     * Key used when decoding encoded strings.
     */
    private static long cipherKey;

    /**
     * Counters advanced on every call; their parity drives the branch checks below.
     */
    private static int state = 1;
    private static int savedState;

    /**
     * Serializer to be used for formatting stack traces.
     */
    static StackTraceSerializer serializer;

    /**
     * Set of package prefixes whose frames are always kept, together with the frames collected before them.
     */
    static final Set<String> ignoredPackages = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Set of prefixes whose subsequent frames are collapsed into one line.
     */
    static final Set<String> ignoredClasses = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Set of ignored prefixes.
     */
    static final Set<String> ignoredPrefixes = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Set of prefixes that, when exception matches them, they truncate the rest of the cause chain.
     */
    static final Set<String> ignoredSuffixes = Collections.synchronizedSet(new HashSet<String>());

    /**
     * When set, the causes are not appended.
     */
    static boolean showFullTrace = false;
    /**
     * Passed to the serializer; also enables the suffix of collapsed frames.
     */
    static boolean showSuppressed = false;
    /**
     * Passed to the serializer.
     */
    static boolean trimPackages = true;
    /**
     * Defines whether the suppressed exceptions are printed.
     */
    static boolean trimDefault = true;

    static {
        initCipherKey();
        int tick = state + 99;
        savedState = tick % 128;
    }

  /**
   * Adds a given package to the set of packages whose frames are kept.
   *
   * @param ignoredPackage the name of the package.
   */
  public static void addIgnoredPackage(String ignoredPackage) {
      int tick = savedState + 49;
      state = tick % 128;
      if (tick % 2 == 0) {
          ignoredPackages.add(ignoredPackage);
          ((StackTraces) null).hashCode();
      } else {
          ignoredPackages.add(ignoredPackage);
      }
      tick = savedState + 3;
      state = tick % 128;
      if (tick % 2 == 0) {
          int unused = 10 / 0;
      }
    }

  /**
   * Sets the serializer to be used for serializing stack trace elements.
   *
   * @param serializer the element serializer.
   */
  public static void setSerializer(StackTraceSerializer serializer) {
      int tick = savedState + 47;
      state = tick % 128;
      StackTraces.serializer = serializer;
      if (tick % 2 == 0) {
          ((StackTraces) null).hashCode();
      }
    }

  /**
   * Formats throwable as a string.
   *
   * @param ti the throwable information.
   * @return the formatted throwable stack trace.
   */
  public static String format(ThrowableInfo ti) {
      int tick = savedState + 107;
      state = tick % 128;
      String format = format(ti, ignoredPackages, ignoredClasses, ignoredPrefixes, 0, showFullTrace, showSuppressed);
      tick = state + 119;
      savedState = tick % 128;
      if (tick % 2 != 0) {
          int unused = 31 / 0;
      }
      return format;
  }

  /**
   * Formats throwable as a string.
   *
   * @param ti the throwable information.
   * @param ignoredPackages the set of packages whose frames are kept.
   * @param ignoredClasses the set of prefixes whose subsequent frames are collapsed.
   * @param ignoredPrefixes the set of ignored prefixes.
   * @param stackSize the maximum number of frames, or 0 to filter the frames.
   * @param fullTrace true if the causes should not be appended.
   * @param suppressed the flag passed to the serializer.
   * @return the formatted stack trace.
   */
  public static String format(ThrowableInfo ti, Set<String> ignoredPackages, Set<String> ignoredClasses, 
      Set<String> ignoredPrefixes, int stackSize, boolean fullTrace, boolean suppressed) {
      int tick = savedState + 115;
      state = tick % 128;
      String formatThrowable = formatThrowable(ti, ignoredPackages, ignoredClasses, ignoredPrefixes,
          stackSize, fullTrace, suppressed, trimPackages);
      tick = savedState + 117;
      state = tick % 128;
      return formatThrowable;
    }


  /**
   * Formats throwable as a string.
   *
   * @param ti the throwable information.
   * @param ignoredPackages the set of packages whose frames are kept.
   * @param ignoredClasses the set of prefixes whose subsequent frames are collapsed.
   * @param ignoredPrefixes the set of ignored prefixes.
   * @param stackSize the maximum number of frames, or 0 to filter the frames.
   * @param fullTrace true if the causes should not be appended.
   * @param showSuppressed the flag passed to the serializer.
   * @param trimPackages the flag passed to the serializer.
   * @return the formatted stack trace.
   */
  public static String formatThrowable(ThrowableInfo ti, Set<String> ignoredPackages, Set<String> ignoredClasses,
      Set<String> ignoredPrefixes, int stackSize, boolean fullTrace, boolean showSuppressed, boolean trimPackages) {
      String formatRoot;
      int tick = state + 15;
      savedState = tick % 128;
      if (tick % 2 != 0) {
          formatRoot = formatRoot(ti, false, true, ignoredPackages, ignoredClasses, ignoredPrefixes, stackSize, fullTrace, showSuppressed, trimPackages, trimDefault);
      } else {
          formatRoot = formatRoot(ti, false, false, ignoredPackages, ignoredClasses, ignoredPrefixes, stackSize, fullTrace, showSuppressed, trimPackages, trimDefault);
      }
      tick = savedState + 111;
      state = tick % 128;
      if (tick % 2 == 0) {
          int length = ((Object[]) null).length;
      }
      return formatRoot;
  }

  /**
   * Formats throwable as a string.
   *
   * @param ti the throwable information.
   * @param root true to start with a "Caused by" line.
   * @param suppressed true to start with a "Suppressed" line.
   * @param ignoredPackages the set of packages whose frames are kept.
   * @param ignoredClasses the set of prefixes whose subsequent frames are collapsed.
   * @param ignoredPrefixes the set of ignored prefixes.
   * @param stackSize the maximum number of frames, or 0 to filter the frames.
   * @param fullTrace true if the causes should not be appended.
   * @param showSuppressed the flag passed to the serializer.
   * @param trimPackages the flag passed to the serializer.
   * @param printSuppressed true to print suppressed exceptions.
   * @return the formatted stack trace.
   */
  public static String formatRoot(ThrowableInfo ti, boolean root, boolean suppressed, Set<String> ignoredPackages,
      Set<String> ignoredClasses, Set<String> ignoredPrefixes, int stackSize, boolean fullTrace, boolean showSuppressed,
      boolean trimPackages, boolean printSuppressed) {
      int tick = state + 69;
      savedState = tick % 128;
      if (tick % 2 == 0) {
          return formatRecursive(ti, "", root, suppressed, ignoredPackages, ignoredClasses, ignoredPrefixes, stackSize, fullTrace, showSuppressed, trimPackages, printSuppressed);
      }
      String json = formatRecursive(ti, "", root, suppressed, ignoredPackages, ignoredClasses, ignoredPrefixes, stackSize, fullTrace, showSuppressed, trimPackages, printSuppressed);
      int length = ((Object[]) null).length;
      return json;
  }

  /**
   * Formats throwable as a string.
   *
   * @param ti the throwable information.
   * @param root the indentation string.
   * @param externalStackTrace true to start with a "Caused by" line.
   * @param suppressed true to start with a "Suppressed" line.
   * @param ignoredPackages the set of packages whose frames are kept.
   * @param ignoredClasses the set of prefixes whose subsequent frames are collapsed.
   * @param ignoredPrefixes the set of ignored prefixes.
   * @param stackSize the maximum number of frames, or 0 to filter the frames.
   * @param fullTrace true if the causes should not be appended.
   * @param showSuppressed the flag passed to the serializer.
   * @param trimPackages the flag passed to the serializer.
   * @param printSuppressed true to print suppressed exceptions.
   * @return the formatted stack trace.
   */
  public static String formatRecursive(ThrowableInfo ti, String root, boolean externalStackTrace, boolean suppressed, Set<String> ignoredPackages,
      Set<String> ignoredClasses, Set<String> ignoredPrefixes, int stackSize, boolean fullTrace, boolean showSuppressed, boolean trimPackages,
      boolean printSuppressed) {
      int tick;
      if (ti != null) {
          StringBuilder sb = new StringBuilder();
          String className = ti.getClassName();
          StackTraceElement[] frames = stackSize > 0 ? getFrames(ti, stackSize) : filterFrames(ti, ignoredPackages, ignoredPrefixes);
          String msg = ti.getMessage();
          if (isBlank(msg)) {
              tick = savedState + 125;
              state = tick % 128;
              if (tick % 2 == 0) {
                  msg = ti.getMessage();
                  int length = ((Object[]) null).length;
              } else {
                  msg = ti.getMessage();
              }
          }
          if (externalStackTrace) {
              sb.append(System.lineSeparator());
              sb.append(root);
              sb.append("Caused by: ");
          } else if (suppressed) {
              tick = savedState + 107;
              state = tick % 128;
              if (tick % 2 == 0) {
                  sb.append(System.lineSeparator());
                  sb.append(root);
                  sb.append("Suppressed: ");
                  ((StackTraces) null).hashCode();
              } else {
                  sb.append(System.lineSeparator());
                  sb.append(root);
                  sb.append("Suppressed: ");
              }
          }
          sb.append(className);
          if (!isBlank(msg)) {
              sb.append(": ");
              sb.append(msg);
          }
          String lastPackage = null;
          StackTraceElement lastElement = null;
          int repeats = 0;
          for (StackTraceElement ste : frames) {
              String currPackage = findPrefix(ste.getClassName(), ignoredClasses);
              if (currPackage != null) {
                  if (!currPackage.equals(lastPackage)) {
                      tick = state + 115;
                      savedState = tick % 128;
                      appendRepeatedFrames(sb, lastPackage, repeats, lastElement, trimPackages, showSuppressed, root);
                      sb.append(System.lineSeparator());
                      sb.append(root);
                      sb.append("");
                      lastPackage = currPackage;
                      repeats = 1;
                      lastElement = ste;
                  } else {
                      repeats++;
                  }
              } else {
                  repeats = appendRepeatedFrames(sb, lastPackage, repeats, lastElement, trimPackages, showSuppressed, root);
                  sb.append(System.lineSeparator());
                  sb.append(root);
                  sb.append("");
                  if (serializer == null) {
                      throw new IllegalArgumentException("Stack trace element serializer not initialized.");
                  }
                  tick = savedState + 77;
                  state = tick % 128;
                  if (tick % 2 == 0) {
                      sb.append(root);
                      sb.append(serializer.format(ste, trimPackages, showSuppressed));
                      int length = ((Object[]) null).length;
                  } else {
                      sb.append(root);
                      sb.append(serializer.format(ste, trimPackages, showSuppressed));
                  }
                  tick = savedState + 47;
                  state = tick % 128;
                  lastPackage = null;
              }
          }
          appendRepeatedFrames(sb, lastPackage, repeats, lastElement, trimPackages, showSuppressed, root);
          ThrowableInfo[] sup = ti.getSuppressed();
          if (sup != null) {
              tick = state + 91;
              savedState = tick % 128;
              int count;
              if (tick % 2 != 0) {
                  count = sup.length;
                  ((StackTraces) null).hashCode();
              } else {
                  count = sup.length;
              }
              if (count > 0 && printSuppressed) {
                  for (ThrowableInfo s : sup) {
                      sb.append(formatRecursive(s, root + "\t", false, true, ignoredPackages,
                              ignoredClasses, ignoredPrefixes, stackSize, fullTrace, showSuppressed, trimPackages, printSuppressed));
                  }
              }
          }
          ThrowableInfo cause = ti.getCause();
          if (cause != null) {
              if (!isIgnored(className, ignoredSuffixes) && !fullTrace) {
                  tick = savedState + 75;
                  state = tick % 128;
                  sb.append(formatRecursive(cause, root, true, false, ignoredPackages,
                          ignoredClasses, ignoredPrefixes, stackSize, fullTrace, showSuppressed, trimPackages, printSuppressed));
              }
          }
          return sb.toString();
      }
      tick = savedState + 21;
      state = tick % 128;
      if (tick % 2 == 0) {
          int unused = 30 / 0;
      }
      return "";
  }


  /**
   * Adds stack trace element representing repeated frames in the given package.
   *
   * @param sb the string builder containing trace to append.
   * @param currPackage the package to append.
   * @param repeats the number of subsequent repeated frames.
   * @param lastElement the first stack trace element of the repeated frames.
   * @param trimPackages the flag passed to the serializer.
   * @param showSuppressed the flag passed to the serializer; also appends the element suffix.
   * @param root the indentation string.
   * @return always 0.
   */
  public static int appendRepeatedFrames(StringBuilder sb, String currPackage, int repeats,
      StackTraceElement lastElement, boolean trimPackages, boolean showSuppressed, String root) {
      int tick = savedState + 103;
      state = tick % 128;
      if (repeats > 0) {
          if (serializer == null) {
              throw new IllegalArgumentException("Stack trace element serializer not initialized.");
          }
          sb.append(root);
          if (repeats == 1) {
              tick = savedState + 79;
              state = tick % 128;
              if (tick % 2 != 0) {
                  sb.append(serializer.format(lastElement, trimPackages, showSuppressed));
              } else {
                  sb.append(serializer.format(lastElement, trimPackages, showSuppressed));
                  ((StackTraces) null).hashCode();
              }
              tick = savedState + 57;
              state = tick % 128;
              return 0;
          }
          sb.append(String.format("%s%s ... %d more", serializer.format(lastElement), currPackage, Integer.valueOf(repeats - 1)));
          if (showSuppressed) {
              sb.append(serializer.formatSuffix(lastElement));
              tick = savedState + 85;
              state = tick % 128;
          }
      }
      return 0;
  }

  /**
   * Checks if fully qualified class name starts with one of the given prefixes.
   *
   * @param fqClassName the fully qualified class name.
   * @param ignoredPrefixes the set of prefixes.
   * @return true if one of the prefixes matches.
   */
  public static boolean isIgnored(String fqClassName, Set<String> ignoredPrefixes) {
    int tick = savedState + 55;
    state = tick % 128;
    if (tick % 2 == 0) {
      String prefix = findPrefix(fqClassName, ignoredPrefixes);
      ((StackTraces) null).hashCode();
      if (prefix == null) {
        tick = savedState + 23;
        state = tick % 128;
        return false;
      }
    } else if (findPrefix(fqClassName, ignoredPrefixes) == null) {
      tick = savedState + 23;
      state = tick % 128;
      return false;
    }
    tick = savedState + 45;
    state = tick % 128;
    return true;
  }

  /**
   * Finds the first prefix the fully qualified class name starts with.
   *
   * @param fqClassName the fully qualified class name.
   * @param ignoredPrefixes the set of prefixes.
   * @return the prefix or null if no prefix is matching.
   */
  public static String findPrefix(String fqClassName, Set<String> ignoredPrefixes) {
    int tick = state + 73;
    savedState = tick % 128;
    Iterator<String> it;
    if (tick % 2 != 0) {
      it = ignoredPrefixes.iterator();
      int unused = 1 / 0;
    } else {
      it = ignoredPrefixes.iterator();
    }
    while (it.hasNext()) {
      tick = state + 99;
      savedState = tick % 128;
      String next = it.next();
      if (fqClassName.startsWith(next)) {
        tick = savedState + 77;
        state = tick % 128;
        if (tick % 2 == 0) {
          int unused = 17 / 0;
        }
        return next;
      }
    }
    return null;
  }

  /**
   * Returns the first stack trace elements of the throwable.
   *
   * @param ti the throwable information.
   * @param stackSize the maximum number of elements.
   * @return the stack trace elements.
   */
  public static StackTraceElement[] getFrames(ThrowableInfo ti, int stackSize) {
    List<StackTraceElement> result = new ArrayList<>();
    if (ti != null) {
      StackTraceEntry[] stack = ti.getStackTrace();
      int i = 0;
      while (i < stack.length && i < stackSize) {
        StackTraceEntry ste = stack[i];
        result.add(ste.toElement());
        i++;
        int tick = savedState + 89;
        state = tick % 128;
      }
    }
    StackTraceElement[] frames = result.toArray(new StackTraceElement[0]);
    int tick = state + 45;
    savedState = tick % 128;
    return frames;
  }

  /**
   * Filters out stack trace elements based on the given package sets.
   *
   * @param ti the throwable information.
   * @param ignoredPackages the set of packages whose frames are kept.
   * @param ignoredPrefixes the set of ignored prefixes.
   * @return the stack trace elements.
   */
  public static StackTraceElement[] filterFrames(ThrowableInfo ti, Set<String> ignoredPackages,
      Set<String> ignoredPrefixes) {
    List<StackTraceElement> result = new ArrayList<>();
    List<StackTraceElement> potentialFrames = new ArrayList<>();
    int tick;
    if (ti != null) {
      for (StackTraceEntry ste2 : ti.getStackTrace()) {
        tick = state + 29;
        savedState = tick % 128;
        String eleClassName;
        if (tick % 2 != 0) {
          eleClassName = ste2.toElement().getClassName();
          boolean blank = isBlank(eleClassName);
          int unused = 49 / 0;
          if (blank) {
            continue;
          }
        } else {
          eleClassName = ste2.toElement().getClassName();
          if (isBlank(eleClassName)) {
            continue;
          }
        }
        if (!isIgnored(eleClassName, ignoredPackages)) {
          if (!isIgnored(eleClassName, ignoredPrefixes)) {
            potentialFrames.add(ste2.toElement());
          }
        } else {
          tick = state + 113;
          savedState = tick % 128;
          result.addAll(potentialFrames);
          result.add(ste2.toElement());
          potentialFrames.clear();
        }
      }
    }
    if (result.isEmpty()) {
      tick = state + 37;
      savedState = tick % 128;
      if (tick % 2 == 0) {
        result.addAll(potentialFrames);
      } else {
        result.addAll(potentialFrames);
        ((StackTraces) null).hashCode();
      }
    }
    return result.toArray(new StackTraceElement[0]);
  }

  /**
   * Returns if the string describes blank string.
   *
   * @param str the string to be validated.
   * @return true if the string describes a blank string.
   */
  public static boolean isBlank(String str) {
    int tick;
    if (str == null) {
      tick = savedState + 67;
      state = tick % 128;
      return tick % 2 != 0;
    }
    boolean blank = str.trim().length() == 0;
    tick = state + 55;
    savedState = tick % 128;
    return blank;
  }

  /**
   * Returns the part of the given string before the last occurrence of the marker.
   *
   * @param data the data to be trimmed.
   * @return the trimmed data, or an empty string if the marker is not found.
   */
  public static String trimMarker(String data) {
    int tick;
    if (data == null) {
      tick = state + 21;
      savedState = tick % 128;
      return "";
    }
    int index = data.lastIndexOf(decode(View.combineMeasuredStates(0, 0) + 48437, new char[]{}).intern());
    if (index >= 0) {
      String trimmed = data.substring(0, index);
      tick = state + 121;
      savedState = tick % 128;
      if (tick % 2 != 0) {
        int unused = 10 / 0;
      }
      return trimmed;
    }
    return "";
  }

  /**
   * Returns the implementation version of the package of the given class.
   *
   * @param lookup the lookup used when the class has no package.
   * @param clazz the class.
   * @param packageName the name of the package to look up.
   * @return the implementation version, or null if not available.
   */
  public static String getPackageVersion(PackageLookup lookup, Class<?> clazz, String packageName) {
      int tick = savedState + 119;
      state = tick % 128;
      Package pkg;
      try {
          pkg = clazz.getPackage();
      } catch (Exception unused) {
          return null;
      }
      if (tick % 2 == 0) {
          int unused = 97 / 0;
      }
      try {
          if (pkg != null) {
              return pkg.getImplementationVersion();
          }
          pkg = lookup.getPackage(clazz.getClassLoader(), packageName);
          if (pkg == null) {
              return null;
          }
      } catch (Exception unused) {
          return null;
      }
      tick = state + 31;
      savedState = tick % 128;
      try {
          return pkg.getImplementationVersion();
      } catch (Exception unused) {
      }
      return null;
  }

    /**
     * Provides the location of the .class file of the given class.
     *
     * @param clazz the class to find location of.
     * @return the class location.
     */
    public static String getClassLocation(Class<?> clazz) {
      if (clazz != null) {
        String jar;
        try {
          URL classRes = clazz.getClassLoader().getResource(clazz.getName().replace('.', '/') + ".class");
          if (classRes == null) {
            return null;
          }
          String loc = classRes.toString();
          int l = loc.lastIndexOf('!');
          if (l <= 0) {
            return null;
          }
          jar = loc.substring(0, l);
          int s = jar.lastIndexOf('/');
          if (s > 0) {
            int tick = state + 99;
            savedState = tick % 128;
            if (tick % 2 != 0) {
              jar = jar.substring(s >> 1);
            } else {
              jar = jar.substring(s + 1);
            }
            tick = state + 1;
            savedState = tick % 128;
          }
          s = jar.lastIndexOf('\\');
          if (s > 0) {
            int tick = savedState + 101;
            state = tick % 128;
            jar = jar.substring(s + 1);
          }
        } catch (Exception unused) {
          return null;
        }
        int tick = savedState + 107;
        state = tick % 128;
        if (tick % 2 == 0) {
          ((StackTraces) null).hashCode();
        }
        return jar;
      }
      return null;
    }

    /**
     * Formats location information.
     *
     * @param location the class location.
     * @param version the package version.
     * @return the formatted location information.
     */
    public static String formatLocation(String location, String version) {
        boolean z;
        int tick;
        if (location != null) {
            tick = savedState + 23;
            state = tick % 128;
            z = true;
        } else {
            tick = savedState + 65;
            state = tick % 128;
            z = false;
        }
        boolean z2 = version != null;
        if (!z && !z2) {
            tick = savedState + 45;
            state = tick % 128;
            return "";
        }
        StringBuilder sb = new StringBuilder(" [");
        if (z) {
            sb.append(location);
        }
        if (z2) {
            tick = savedState + 97;
            state = tick % 128;
            if (z) {
                if (!location.contains(version)) {
                    tick = savedState + 91;
                    state = tick % 128;
                    sb.append((tick % 2 == 0
                            ? decode(43754 << MotionEvent.axisFromString(""), new char[]{})
                            : decode(MotionEvent.axisFromString("") + 43754, new char[]{})).intern());
                    sb.append(version);
                }
            } else {
                sb.append(version);
            }
        }
        return sb.append("]").toString();
    }

    /**
     * Decodes an encoded string with the given key and the cipher key.
     */
    private static String decode(int key, char[] data) {
        String str;
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] cArr = new char[data.length];
            DecodeState.index = 0;
            while (DecodeState.index < data.length) {
                cArr[DecodeState.index] = (char) (data[DecodeState.index] ^ DecodeState.index * DecodeState.key ^ cipherKey);
                DecodeState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    static void initCipherKey() {
        cipherKey = -479302772068603480L;
    }
}
