/*
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter:sectionedrecyclerviewadapter): not the real SDK;
 * the helper that gives a section's positions in the adapter and notifies changes inside it.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public class SectionAdapter {
    private final SectionedRecyclerViewAdapter sectionedAdapter;
    private final Section section;

    public SectionAdapter(SectionedRecyclerViewAdapter sectionedAdapter, Section section) {
        this.sectionedAdapter = sectionedAdapter;
        this.section = section;
    }

    /** Adapter position of the section's first row (its header, if it has one). */
    public int getSectionPosition() {
        int position = 0;
        for (Section other : sectionedAdapter.sections.values()) {
            if (other == section) {
                return position;
            }
            position += other.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("Invalid section");
    }

    public int getHeaderPosition() {
        if (!section.hasHeader()) {
            throw new IllegalStateException("Section doesn't have a header");
        }
        return getSectionPosition();
    }

    public void notifyItemRangeChangedInSection(int positionStart, int itemCount, Object payload) {
        int first = getSectionPosition() + (section.hasHeader() ? 1 : 0) + positionStart;
        sectionedAdapter.notifyItemRangeChanged(first, itemCount, payload);
    }
}
