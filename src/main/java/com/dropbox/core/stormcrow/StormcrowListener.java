/*
 * Abstract callback; subclasses implement onUpdate, which takes no arguments and returns nothing.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public abstract class StormcrowListener {
    public abstract void onUpdate();
}
