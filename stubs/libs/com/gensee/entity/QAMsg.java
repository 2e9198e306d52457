// Stand-in for the Gensee live-class SDK (not served by any registry here): a question-and-answer message (the stand-in's classes have none).
package com.gensee.entity;

public class QAMsg {
}
