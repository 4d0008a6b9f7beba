/*
 * Small working replacement for the expandable-layout library's ExpandableLayout (not served by
 * any registry here): a layout that opens and closes.
 */
package com.github.aakira.expandablelayout;

public interface ExpandableLayout {
    void toggle();
}
