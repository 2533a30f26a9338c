/*
 * Derives a display name from a package name.
 */
package util;

/**
 * Package-name helpers.
 */
public final class PackageUtils {

    /**
     * The publisher named by a package's second part, capitalised: com.torvaza.… gives "Torvaza".
     */
    public static String getDeveloperName(String packageName) {
        // Needs at least two dot-separated parts and a non-empty second one, or this throws:
        // com.example.app gives Example.
        String publisher = packageName.split("\\.")[1];
        return Character.toUpperCase(publisher.charAt(0)) + publisher.substring(1);
    }
}
