/*
 * Small working replacement for the fast-scroll library's SectionTitleProvider (not served by
 * any registry here): the adapter names the section of a position for the bubble.
 */
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
