// Stand-in for the Gensee live-class SDK (not served by any registry here): a document of a class (the stand-in's classes have none).
package com.gensee.entity;

public class DocInfo {
}
