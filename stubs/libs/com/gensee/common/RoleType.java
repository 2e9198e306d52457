// Stand-in for the Gensee live-class SDK (not served by any registry here): a user's role, a bit mask (a teacher is 7, an assistant 4).
package com.gensee.common;

public class RoleType {

    public static final int ROLE_HOST = 1;
    public static final int ROLE_PRESENTOR = 2;
    public static final int ROLE_PANELIST = 4;
    public static final int ROLE_ATTENDEE = 8;

    public static boolean isHost(int role) {
        return (role & ROLE_HOST) == ROLE_HOST;
    }

    public static boolean isPanelist(int role) {
        return (role & ROLE_PANELIST) == ROLE_PANELIST;
    }
}
