// Stand-in for the Piwik (Matomo) analytics SDK (not served by any registry here): keeps nothing.
package org.piwik.sdk;

public class Tracker {

    public Tracker() {
    }
}
