package template.aplication.start.com.coffeinetracker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.caffeine.tracker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "comDeveloper";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.4";
}
