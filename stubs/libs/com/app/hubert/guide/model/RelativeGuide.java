// Stand-in for the NewbieGuide library (com.app.hubert.guide, not served by any registry here): where a page's guide layout is placed beside its highlight (kept, not used for placing here).
package com.app.hubert.guide.model;

public class RelativeGuide {
}
