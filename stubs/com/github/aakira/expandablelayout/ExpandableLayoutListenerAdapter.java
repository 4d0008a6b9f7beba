/*
 * Small working replacement for the expandable-layout library's ExpandableLayoutListenerAdapter
 * (not served by any registry here): told before the layout opens or closes.
 */
package com.github.aakira.expandablelayout;

public class ExpandableLayoutListenerAdapter {
    public void onPreOpen() {
    }

    public void onPreClose() {
    }
}
