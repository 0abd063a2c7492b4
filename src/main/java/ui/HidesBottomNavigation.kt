package ui

/** Marks a screen that is shown without the bottom navigation. */
interface HidesBottomNavigation
