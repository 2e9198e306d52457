// Stand-in for the Gensee live-class SDK (not served by any registry here): a view that shows the class's documents.
package com.gensee.pdu;

public interface IGSDocView {
}
