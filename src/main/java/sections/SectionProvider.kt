package sections

/**
 * Describes material to be displayed in the list.
 */
interface SectionProvider {
    /**
     * Each entry carries its own title, icon and enabled flag.
     */
    val sections: List<Section>
}
