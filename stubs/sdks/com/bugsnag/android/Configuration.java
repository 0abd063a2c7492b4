// Stand-in for Bugsnag (com.bugsnag.android), the crash reporter. The reporting back end is not
// rebuilt here: the client keeps its configuration, breadcrumbs, metadata, feature flags and reported
// events in memory and writes each event to the log; nothing is sent. Only the members this app calls.
package com.bugsnag.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The settings a client is started with. */
public class Configuration {
    private final String apiKey;
    private String appVersion;
    private String buildUuid;
    private ErrorTypes enabledErrorTypes = new ErrorTypes(true, true, true, true);
    private EndpointConfiguration endpoints = new EndpointConfiguration("https://notify.bugsnag.com", "https://sessions.bugsnag.com");
    private Set<String> projectPackages = Collections.emptySet();
    final List<OnErrorCallback> onErrorCallbacks = new ArrayList<>();
    final Map<String, String> featureFlags = new LinkedHashMap<>();

    public Configuration(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBuildUuid() {
        return buildUuid;
    }

    public void setBuildUuid(String buildUuid) {
        this.buildUuid = buildUuid;
    }

    public ErrorTypes getEnabledErrorTypes() {
        return enabledErrorTypes;
    }

    public void setEnabledErrorTypes(ErrorTypes enabledErrorTypes) {
        this.enabledErrorTypes = enabledErrorTypes;
    }

    public EndpointConfiguration getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(EndpointConfiguration endpoints) {
        this.endpoints = endpoints;
    }

    public Set<String> getProjectPackages() {
        return projectPackages;
    }

    public void setProjectPackages(Set<String> projectPackages) {
        this.projectPackages = new LinkedHashSet<>(projectPackages);
    }

    public void addOnError(OnErrorCallback onError) {
        onErrorCallbacks.add(onError);
    }

    public void addFeatureFlag(String name, String variant) {
        featureFlags.put(name, variant);
    }
}
