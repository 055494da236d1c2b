// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: the interface a
// screen implements to give its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true to scale by the screen width, false by its height */
    boolean isBaseOnWidth();

    /** the design size along that side, in dp */
    float getSizeInDp();
}
