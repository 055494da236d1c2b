// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: the secondary
// units a layout may be designed in.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
