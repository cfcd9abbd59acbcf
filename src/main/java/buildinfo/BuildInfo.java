/*
 * Compile-time build constants; being static final primitives and strings, they are copied into
 * any reading class when it compiles.
 */
package buildinfo;

public final class BuildInfo {

  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  public static final String LIBRARY_PACKAGE_NAME = "com.github.bubbleview";
}
