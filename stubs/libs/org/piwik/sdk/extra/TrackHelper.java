// Stand-in for the Piwik (Matomo) analytics SDK (not served by any registry here): builds the calls the
// app makes and sends nothing.
package org.piwik.sdk.extra;

import android.app.Activity;

import org.piwik.sdk.Tracker;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(Activity activity) {
        return new Screen();
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder();
    }

    public ContentImpression impression(String contentName) {
        return new ContentImpression();
    }

    public Search search(String keyword) {
        return new Search();
    }

    /** Base of every builder: with(tracker) would send the hit; nothing is sent here. */
    public static class BaseEvent {
        public void with(Tracker tracker) {
        }
    }

    public static class Screen extends BaseEvent {
        public Screen title(String title) {
            return this;
        }
    }

    public static class EventBuilder extends BaseEvent {
        public EventBuilder name(String name) {
            return this;
        }
    }

    public static class ContentImpression extends BaseEvent {
        public ContentImpression piece(String piece) {
            return this;
        }

        public ContentImpression target(String target) {
            return this;
        }
    }

    public static class Search extends BaseEvent {
        public Search category(String category) {
            return this;
        }
    }
}
