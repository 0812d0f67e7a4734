/*
 * Holds one process-wide debug flag behind static accessors; isDebug returns a constant false and
 * never reads that flag.
 */
package appframe;

public class ProjectConfig {
    private static boolean debugMode = false;

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        ProjectConfig.debugMode = debugMode;
    }

    public static boolean isDebug() {
        return false;
    }
}
