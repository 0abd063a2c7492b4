/*
 * Holds two variant constants for one feature. Each constant pairs the shared feature name with
 * its own variant name, so renaming the feature means changing both.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidUploadTaskV2AsyncJobStateHashMismatch {
    @JniGen
    public static final StormcrowVariant VCLEAR_ASYNC_JOB = new StormcrowVariant(
            "android_upload_task_v2_async_job_state_hash_mismatch",
            "CLEAR_ASYNC_JOB");
    @JniGen
    public static final StormcrowVariant VCLEAR_SESSION = new StormcrowVariant(
            "android_upload_task_v2_async_job_state_hash_mismatch",
            "CLEAR_SESSION");

    /**
     * The text is fixed because the class keeps no instance state.
     */
    @Override
    public String toString() {
        return "StormcrowAndroidUploadTaskV2AsyncJobStateHashMismatch{}";
    }
}
