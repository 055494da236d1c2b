// Build step: rewrites the old support-library names (android.support.*) in a library's classes to their AndroidX
// names, as Jetifier does, for AARs that were published against the support library (SmartRefreshLayout 2.1.0).
// Usage: java -cp <asm, asm-commons> tools/Jetify.java <classes dir>
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites support-library names inside every .class file under the given directory to AndroidX
 * names, in place. MAP drives an ASM Remapper, and each class file that mentions android/support/
 * is passed through a ClassRemapper into a ClassWriter.
 */
public class Jetify {
    /**
     * The first matching prefix wins, so the ViewPager entry must stay above
     * android/support/v4/view/, or ViewPager would land in androidx/core/view/.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                // Example: android/support/v4/view/ViewCompat becomes
                // androidx/core/view/ViewCompat, and names matching no prefix come back unchanged.
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        List<Path> files = new ArrayList<>();
        try (var s = Files.walk(Paths.get(args[0]))) { s.filter(p -> p.toString().endsWith(".class")).forEach(files::add); }
        for (Path p : files) {
            byte[] in = Files.readAllBytes(p);
            // ISO-8859-1 maps each byte to one char, so this is a raw byte search, and files that
            // don't match are left untouched.
            if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
            // Flags 0 recompute no frames or max sizes; the existing ones are copied as read.
            ClassWriter w = new ClassWriter(0);
            new ClassReader(in).accept(new ClassRemapper(w, remapper), 0);
            Files.write(p, w.toByteArray());
        }
    }
}
