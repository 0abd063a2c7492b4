package results

/**
 * Marks a screen that receives captured images.
 */
interface OnImageReady
