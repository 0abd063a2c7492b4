package app.icons;

import android.net.TrafficStats;
import okhttp3.Request;

/**
 * Tags the calling thread's network traffic with the request's host, so the traffic of each API host is
 * accounted apart.
 */
public final class RequestTagger {
    private RequestTagger() {
    }

    public static void tag(Request request) {
        TrafficStats.setThreadStatsTag(request.url().host().hashCode());
    }
}
